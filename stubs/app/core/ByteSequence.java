package app.core;

// Stand-in for protobuf's ByteString as the rope balancer sees it: an immutable byte sequence with a size and a balance state.
public abstract class ByteSequence {
    /** The empty sequence. */
    public static final ByteSequence EMPTY = new ByteArraySlice(new byte[0], 0, 0);

    /** Fails unless 0 <= start <= end <= size; returns the range's length. */
    public static int checkRange(int start, int end, int size) {
        return BaseByteSlice.checkRange(start, end, size);
    }

    /** Fails unless 0 <= index < size. */
    public static void checkIndex(int index, int size) {
        if (index < 0) {
            throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
        }
        if (index >= size) {
            throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + size);
        }
    }

    /** True when the length bytes from start in first equal those from otherStart in second. */
    public static boolean regionsEqual(int start, int otherStart, int length, byte[] first, byte[] second) {
        for (int i = 0; i < length; i++) {
            if (first[start + i] != second[otherStart + i]) {
                return false;
            }
        }
        return true;
    }

    /** The byte at the index. */
    public abstract byte byteAt(int index);

    /** The bytes from begin to end, sharing this sequence's storage. */
    public abstract ByteSequence substringView(int begin, int end);

    /** True when the other sequence holds the same bytes. */
    public boolean equalsOther(ByteSequence other) {
        if (other.size() != size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (other.byteAt(i) != byteAt(i)) {
                return false;
            }
        }
        return true;
    }

    /** The number of bytes. */
    public abstract int size();

    /** True when the tree under this sequence is shallow enough for its length. */
    public abstract boolean isBalanced();

    /** The depth of the tree under this sequence; 0 for a flat sequence. */
    public int treeDepth() {
        return 0;
    }
}
