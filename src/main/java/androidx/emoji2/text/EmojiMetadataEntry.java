package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.FlatBufferTable;

import app.symptom.data.SymptomDaoImpl;

// Stands for emoji2's EmojiMetadata: its constructor and metadata item are not public.
public final class EmojiMetadataEntry {
    public final SymptomDaoImpl repo;
    public final int index;

    public EmojiMetadataEntry(SymptomDaoImpl repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    // The metadata item: entry index of the list's table vector (field 6)
    public FlatBufferTable metadataItem() {
        FlatBufferTable list = (FlatBufferTable) repo.callback;
        int position = list.offset(6) + list.position;
        int element = position + list.buffer.getInt(position) + 4 + index * 4;
        FlatBufferTable item = new FlatBufferTable();
        item.buffer = list.buffer;
        item.position = element + list.buffer.getInt(element);
        return item;
    }

    // The number of code points: the length of the item's code point vector (field 16)
    public int codepointsLength() {
        FlatBufferTable item = metadataItem();
        int offset = item.offset(16);
        if (offset == 0) {
            return 0;
        }
        int position = offset + item.position;
        return item.buffer.getInt(position + item.buffer.getInt(position));
    }

    // The code point at i of the item's code point vector
    public int codepointAt(int i) {
        FlatBufferTable item = metadataItem();
        int offset = item.offset(16);
        if (offset == 0) {
            return 0;
        }
        int position = offset + item.position;
        return item.buffer.getInt(position + item.buffer.getInt(position) + 4 + i * 4);
    }
}
