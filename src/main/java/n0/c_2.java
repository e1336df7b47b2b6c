package n0;

import java.nio.ByteBuffer;

// Stands for emoji2's flatbuffer Table, whose position (a), buffer (b) and __offset (a(int)) are protected.
public class c_2 {
    public int a;
    public ByteBuffer b;

    // The field's offset from the vtable, 0 when the field is absent
    public int a(int vtableOffset) {
        int vtable = a - b.getInt(a);
        return vtableOffset < b.getShort(vtable) ? b.getShort(vtable + vtableOffset) : 0;
    }
}
