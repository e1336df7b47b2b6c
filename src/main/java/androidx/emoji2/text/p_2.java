package androidx.emoji2.text;

import app.symptom.data.SymptomDaoImpl;

import n0.c_2;

// Stands for emoji2's EmojiMetadata: its constructor and metadata item are not public.
public final class p_2 {
    public final SymptomDaoImpl repo;
    public final int index;

    public p_2(SymptomDaoImpl repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    // The metadata item: entry index of the list's table vector (field 6)
    public c_2 c() {
        c_2 list = (c_2) repo.callback;
        int position = list.a(6) + list.a;
        int element = position + list.b.getInt(position) + 4 + index * 4;
        c_2 item = new c_2();
        item.b = list.b;
        item.a = element + list.b.getInt(element);
        return item;
    }

    // The number of code points: the length of the item's code point vector (field 16)
    public int b() {
        c_2 item = c();
        int offset = item.a(16);
        if (offset == 0) {
            return 0;
        }
        int position = offset + item.a;
        return item.b.getInt(position + item.b.getInt(position));
    }

    // The code point at i of the item's code point vector
    public int a(int i) {
        c_2 item = c();
        int offset = item.a(16);
        if (offset == 0) {
            return 0;
        }
        int position = offset + item.a;
        return item.b.getInt(position + item.b.getInt(position) + 4 + i * 4);
    }
}
