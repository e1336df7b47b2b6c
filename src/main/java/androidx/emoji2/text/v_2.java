package androidx.emoji2.text;

import android.util.SparseArray;

// Stands for emoji2's MetadataRepo.Node (package-private): the lookup tree, one level per code point.
public final class v_2 {
    private final SparseArray<v_2> children;
    private p_2 data;

    public v_2(int defaultChildrenSize) {
        children = new SparseArray<>(defaultChildrenSize);
    }

    // Puts the emoji under its code points from start to end; the last node holds it
    public void a(p_2 data, int start, int end) {
        int codepoint = data.a(start);
        v_2 node = children.get(codepoint);
        if (node == null) {
            node = new v_2(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.a(data, start + 1, end);
        } else {
            node.data = data;
        }
    }
}
