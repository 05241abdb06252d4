/*
 * Presents a window of a byte array as a ByteSequence: every read, copy, hash, write and
 * coded-input call shifts its slice-relative index by offset and stops at length. Sub-slices reuse
 * the same array rather than copying it. Equality compares the arrays directly when the other side
 * is array-backed, and otherwise hands the check to the other sequence.
 */
package app.core;

import java.nio.ByteBuffer;

public final class ByteArraySlice extends LeafByteSequence {
    public final byte[] bytes;
    public final int length;
    public final int offset;

    /**
     * The range offset..offset+length is checked against bytes.length before any field is set, so
     * every instance stays inside the array; the array itself is held, not copied.
     */
    public ByteArraySlice(byte[] bytes, int offset, int length) {
        ByteSequence.checkRange(offset, offset + length, bytes.length);
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final ByteBuffer asReadOnlyBuffer2() {
        return ByteBuffer.wrap(this.bytes, this.offset, this.length).asReadOnlyBuffer();
    }

    @Override
    public final byte byteAt(int index) {
        ByteSequence.checkIndex(index, this.length);
        return this.bytes[this.offset + index];
    }

    @Override
    public final void copyTo(int sourceOffset, byte[] target, int targetOffset, int count) {
        // sourceOffset counts from the slice start, so it is shifted by offset before the copy.
        System.arraycopy(this.bytes, this.offset + sourceOffset, target, targetOffset, count);
    }

    @Override
    public final boolean equalsOther(ByteSequence other) {
        // Only array-backed sequences are compared here; any other kind is asked to compare itself
        // against this slice, so its own logic decides.
        if (!(other instanceof ArrayByteSequence) && !(other instanceof ByteArraySlice)) {
            return other.equalsOther(this);
        }
        return rangeEquals(other, 0, this.length);
    }

    @Override
    public final byte internalByteAt(int index) {
        return this.bytes[this.offset + index];
    }

    @Override
    public final CodedReader newCodedInput() {
        byte[] source = this.bytes;
        int start = this.offset;
        int count = this.length;
        return CodedReader.newInstance(source, start, count, true);
    }

    @Override
    public final int partialHash(int hash, int start, int count) {
        return HashUtil.partialHash(hash, this.bytes, this.offset + start, count);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ByteSequence substring(int begin, int end) {
        int count = ByteSequence.checkRange(begin, end, this.length);
        // An empty range returns the shared EMPTY sequence; otherwise the new slice shares this
        // array, so begin 2 on a slice at offset 4 starts at array index 6.
        if (count == 0) {
            return ByteSequence.EMPTY;
        }
        return new ByteArraySlice(this.bytes, this.offset + begin, count);
    }

    @Override
    public final void writeTo(AdapterBase output) {
        output.write(this.bytes, this.offset, this.length);
    }

    @Override
    public final boolean rangeEquals(ByteSequence other, int offset, int length) {
        if (length <= other.size()) {
            int end = offset + length;
            if (end <= other.size()) {
                if (other instanceof ArrayByteSequence) {
                    return ByteSequence.regionsEqual(this.offset, offset, length, this.bytes, ((ArrayByteSequence) other).bytes);
                }
                if (other instanceof ByteArraySlice) {
                    ByteArraySlice byteArraySlice = (ByteArraySlice) other;
                    return ByteSequence.regionsEqual(this.offset, byteArraySlice.offset + offset, length, this.bytes, byteArraySlice.bytes);
                }
                return other.substringView(offset, end).equals(substringView(0, length));
            }
            StringBuilder sb = MessageFormat2.startMessage("Ran off end of other: ", offset, ", ", length, ", ");
            ThrowHelpers.throwIntArgument(other.size(), sb);
            return false;
        }
        BoundsErrors.tooLarge(length, this.length);
        return false;
    }

    @Override
    public final ByteSequence substringView(int begin, int end) {
        int count = ByteSequence.checkRange(begin, end, this.length);
        if (count == 0) {
            return ByteSequence.EMPTY;
        }
        return new ByteArraySlice(this.bytes, this.offset + begin, count);
    }
}
