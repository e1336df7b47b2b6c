package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;

// Stands for emoji2's flatbuffer Table, whose position, buffer and __offset are protected.
public class FlatBufferTable {
    public int position;
    public ByteBuffer buffer;

    // The field's offset from the vtable, 0 when the field is absent
    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
