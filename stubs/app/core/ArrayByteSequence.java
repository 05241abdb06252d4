package app.core;

// Stand-in for protobuf's LiteralByteString as ByteArraySlice compares with it: a leaf over a whole array.
public abstract class ArrayByteSequence extends LeafByteSequence {
    public final byte[] bytes;

    public ArrayByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }
}
