/*
 * Gives a bounds-checked view of part of a byte array held by the base class. Indexes start at
 * offset, and size is length.
 */
package app.core;

public final class ByteSlice extends BaseByteSlice {
    public final int offset;
    public final int length;

    public ByteSlice(byte[] bytes, int offset, int length) {
        super(bytes);
        // Checks the range offset to offset + length against the array length before either field
        // is stored.
        BaseByteSlice.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int i) {
        int length = this.length;
        // negative when i < 0 or i >= length
        if ((length - (i + 1) | i) < 0) {
            // For length 5 and i = 5, (5 - 6) | 5 = -1, so the check fails here; i is not
            // negative, so the second throw runs.
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(
                        MessageFormat2.format(i, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(
                    Formatter.format(i, length, "Index > length: ", ", "));
        }
        // For example, offset 4 and i 2 read bytes[6].
        int index = offset + i;
        return bytes[index];
    }

    @Override
    public final void copyTo(int count, byte[] target) {
        // Copies the first count bytes of the slice to the start of target; the caller must keep
        // count within size().
        System.arraycopy(bytes, offset, target, 0, count);
    }

    @Override
    public final int getOffset() {
        return offset;
    }

    @Override
    public final byte unsafeByteAt(int i) {
        // No bounds check here; the caller must ensure 0 <= i < size().
        int index = offset + i;
        return bytes[index];
    }

    @Override
    public final int size() {
        return length;
    }
}
