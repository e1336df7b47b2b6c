package androidx.emoji2.text.flatbuffer;

// Stands for emoji2's flatbuffer MetadataList: its table members are protected (see FlatBufferTable).
public class MetadataListTable extends FlatBufferTable {
}
