package app.core;

// Stand-in for protobuf's LiteralByteString as ByteSlice (its BoundedByteString) extends it: bytes over a whole array.
public abstract class BaseByteSlice {
    public final byte[] bytes;

    public BaseByteSlice(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Fails unless 0 <= start <= end <= size; returns the range's length. */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    public abstract byte byteAt(int index);

    public abstract void copyTo(int count, byte[] target);

    public abstract int getOffset();

    public abstract byte unsafeByteAt(int index);

    public abstract int size();
}
