package n0;

// Stands for emoji2's flatbuffer MetadataList: its table members are protected (see c_2).
public class b_2 extends c_2 {
}
