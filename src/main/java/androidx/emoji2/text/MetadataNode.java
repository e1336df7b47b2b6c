package androidx.emoji2.text;

import android.util.SparseArray;

// Stands for emoji2's MetadataRepo.Node (package-private): the lookup tree, one level per code point.
public final class MetadataNode {
    private final SparseArray<MetadataNode> children;
    private EmojiMetadataEntry data;

    public MetadataNode(int defaultChildrenSize) {
        children = new SparseArray<>(defaultChildrenSize);
    }

    // Puts the emoji under its code points from start to end; the last node holds it
    public void put(EmojiMetadataEntry data, int start, int end) {
        int codepoint = data.codepointAt(start);
        MetadataNode node = children.get(codepoint);
        if (node == null) {
            node = new MetadataNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(data, start + 1, end);
        } else {
            node.data = data;
        }
    }
}
