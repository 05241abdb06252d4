/*
 * Reads bit fields from a byte array in one of two layouts, chosen by the id each constructor
 * sets. With id 1, bits come most-significant first: bytePos and bitPos mark the current byte and
 * bit, limit is the number of readable bytes, and every move ends in checkInvariant. With any
 * other id, readBit, readBits and skipBits take bits least-significant first and reuse the fields:
 * bitPos indexes the byte, limit is the bit offset inside it, and bytePos is the byte bound. A
 * reader built with no arguments needs reset or resetFrom before it can read.
 */
package app.core;

public final class BitReader {
    /**
     * Selects the layout; only readBit, readBits and skipBits branch on it, so every other method
     * uses the id-1 meaning of the fields.
     */
    public final byte id;
    /**
     * In the id-1 layout this stays within 0..7 after each read or skip; 0 means the reader sits
     * on a byte boundary, which the byte-level methods require.
     */
    public int bitPos;
    public byte[] data;
    public int bytePos;
    public int limit;

    /**
     * Starts in the id-1 layout with BuildConfig.EMPTY_BYTES and zero positions and limit; reset
     * supplies real data.
     */
    public BitReader() {
        this.id = (byte) 1;
        this.data = BuildConfig.EMPTY_BYTES;
    }

    /**
     * Builds the other layout: the bytePos argument becomes the byte bound, the bitPos argument is
     * both the start byte index and the base of the buffer size (3 gives 3 * 2 - 1 = 5 bytes), and
     * the bit offset in limit starts at 0.
     */
    public BitReader(int bytePos, int bitPos) {
        this.id = (byte) 0;
        this.bytePos = bytePos;
        this.bitPos = bitPos;
        this.data = new byte[bitPos * 2 - 1];
        this.limit = 0;
    }

    public final void checkInvariant() {
        int byteLimit;
        int position = this.bytePos;
        // The position is accepted inside the first limit bytes, or exactly at limit with no
        // partial bits (everything consumed); e.g. limit 4 accepts bytePos 4 only with bitPos 0.
        // The outcome goes to CounterUtils.check.
        if (position >= 0 && (position < (byteLimit = this.limit) || (position == byteLimit && this.bitPos == 0))) {
            CounterUtils.check(true);
            return;
        }
        CounterUtils.check(false);
    }

    public final int bitsLeft() {
        // Example: limit 10, bytePos 3, bitPos 5 gives 7 * 8 - 5 = 51 bits.
        return (this.limit - this.bytePos) * 8 - this.bitPos;
    }

    public final void alignToByte() {
        // Returning here keeps an already aligned reader from skipping a whole byte.
        if (this.bitPos == 0) {
            return;
        }
        this.bitPos = 0;
        this.bytePos++;
        checkInvariant();
    }

    public final int getBytePosition() {
        // A byte position only holds on a boundary, so alignment is passed to CounterUtils.check
        // first.
        CounterUtils.check(this.bitPos == 0);
        return this.bytePos;
    }

    public final int getPosition() {
        return this.bytePos * 8 + this.bitPos;
    }

    public final boolean readBit() {
        switch (this.id) {
            case 1:
                // The mask 128 >> bitPos walks from the top bit down: bitPos 0 tests 0x80, bitPos
                // 7 tests 0x01.
                boolean unset = (this.data[this.bytePos] & (128 >> this.bitPos)) == 0;
                skipBit();
                return !unset;
            default:
                // Other layout: shifts the byte at index bitPos right by the bit offset held in
                // limit and tests the lowest bit.
                boolean notSet = (((this.data[this.bitPos] & 255) >> this.limit) & 1) != 1;
                skipBits(1);
                return !notSet;
        }
    }

    public final int readBits(int count) {
        switch (this.id) {
            case 1:
                // Zero must return early: the mask below would be -1 >>> 32, Java reduces shift
                // distances modulo 32, so the mask would keep every bit instead of none.
                if (count == 0) {
                    return 0;
                }
                // bitPos is advanced by count first and then marks where the field ends; while it
                // exceeds 8 the field runs into later bytes.
                this.bitPos += count;
                int high = 0;
                while (true) {
                    int bitOffset = this.bitPos;
                    if (bitOffset <= 8) {
                        int mask = (-1) >>> (32 - count);
                        int current = this.data[this.bytePos] & 255;
                        int shift = 8 - bitOffset;
                        int result = (current >> shift) | high;
                        // Ending exactly on a byte edge steps to the next byte so bitPos stays
                        // within 0..7.
                        if (bitOffset == 8) {
                            this.bitPos = 0;
                            this.bytePos++;
                        }
                        checkInvariant();
                        return result & mask;
                    }
                    // The rest of this byte is shifted left by the bits still owed. Example:
                    // bitPos 6, count 5 ends at 11, so this byte's last 2 bits sit above the top 3
                    // bits of the next byte.
                    int remaining = bitOffset - 8;
                    this.bitPos = remaining;
                    high |= (this.data[this.bytePos] & 255) << remaining;
                    this.bytePos++;
                }
            default:
                int offset = this.bitPos;
                // Bits left in the current byte, capped at count; later bytes are ORed in above
                // them at offsets min, min + 8 and so on.
                int min = Math.min(count, 8 - this.limit);
                int next = offset + 1;
                int value = ((this.data[offset] & 255) >> this.limit) & (255 >> (8 - min));
                while (min < count) {
                    value |= (this.data[next] & 255) << min;
                    min += 8;
                    next++;
                }
                // Positions move only after the value is built, because the loop reads from the
                // old offsets.
                skipBits(count);
                // Any bits beyond count picked up from the last byte are cut off here.
                return value & ((-1) >>> (32 - count));
        }
    }

    public final void readBitsInto(int count, byte[] out) {
        // Copies count bits into out, most significant first, eight per output byte; each full
        // byte joins the low bits of the current byte with the top bitPos bits of the next.
        int fullBytes = count >> 3;
        for (int i = 0; i < fullBytes; i++) {
            byte[] source = this.data;
            int position = this.bytePos;
            this.bytePos = position + 1;
            byte high = out[i] = (byte) (source[position] << this.bitPos);
            // When bitPos is 0, the shift by 8 makes the next byte contribute nothing.
            out[i] = (byte) (((source[position + 1] & 255) >> (8 - this.bitPos)) | high);
        }
        int extraBits = count & 7;
        if (extraBits != 0) {
            // Clears only the top extraBits bits of the last output byte (3 extra bits give mask
            // 0x1F), so its low bits keep what out already held.
            out[fullBytes] = (byte) (((byte) (255 >> extraBits)) & out[fullBytes]);
            int bitOffset = this.bitPos;
            // The field crosses a byte edge: the tail of this byte goes in first and bitOffset
            // turns negative, so the next step takes only the rest. Example: bitPos 6, 3 bits: two
            // from here, bitOffset -2, newOffset 1, one bit from the next byte.
            if (bitOffset + extraBits > 8) {
                out[fullBytes] = (byte) ((this.data[this.bytePos] & 255) << bitOffset | out[fullBytes]);
                this.bytePos++;
                bitOffset -= 8;
                this.bitPos = bitOffset;
            }
            int newOffset = bitOffset + extraBits;
            this.bitPos = newOffset;
            byte[] source = this.data;
            int position = this.bytePos;
            // The top newOffset bits of the current byte are shifted so the field's last bits land
            // in the top extraBits positions of out.
            out[fullBytes] = (byte) ((out[fullBytes] & 255) | ((byte) ((source[position] & 255) >> (8 - newOffset)) << (8 - extraBits)));
            if (newOffset == 8) {
                this.bitPos = 0;
                this.bytePos = position + 1;
            }
            checkInvariant();
        }
    }

    public final long readLongBits(int count) {
        // Masking with 0xFFFFFFFF drops sign extension, so a 32-bit field with its top bit set
        // stays positive.
        if (count <= 32) {
            int bits = readBits(count);
            String tag = BuildConfig.TAG;
            return bits & 4294967295L;
        }
        // The high part is read first, as the stream is most-significant first; e.g. 40 bits reads
        // 8 bits, then 32.
        int highBits = readBits(count - 32);
        int lowBits = readBits(32);
        String tag = BuildConfig.TAG;
        return (lowBits & 4294967295L) | ((highBits & 4294967295L) << 32);
    }

    public final void readBytes(int count, byte[] out) {
        // Requires byte alignment; the bytes are copied straight from data with no bit shifting.
        CounterUtils.check(this.bitPos == 0);
        System.arraycopy(this.data, this.bytePos, out, 0, count);
        this.bytePos += count;
        checkInvariant();
    }

    /**
     * Takes the array reference as given and rewinds to bit 0 of byte 0.
     */
    public final void reset(int limit, byte[] data) {
        this.data = data;
        this.bytePos = 0;
        this.bitPos = 0;
        this.limit = limit;
    }

    public final void resetFrom(ParsableByteArray parsableByteArray) {
        byte[] bytes = parsableByteArray.data;
        reset(parsableByteArray.limit, bytes);
        // The byte position of the ParsableByteArray becomes a bit position, e.g. position 3
        // becomes bit 24.
        seekToBit(parsableByteArray.position * 8);
    }

    public final void seekToBit(int position) {
        // Example: bit 19 gives bytePos 2 and bitPos 3.
        this.bytePos = position / 8;
        this.bitPos = position - (this.bytePos * 8);
        checkInvariant();
    }

    public final void skipBit() {
        int offset = this.bitPos + 1;
        this.bitPos = offset;
        // Passing bit 7 wraps to bit 0 of the next byte.
        if (offset == 8) {
            this.bitPos = 0;
            this.bytePos++;
        }
        checkInvariant();
    }

    public final void skipBits(int count) {
        boolean invalid = true;
        switch (this.id) {
            case 1:
                int wholeBytes = count / 8;
                int newBytePos = this.bytePos + wholeBytes;
                this.bytePos = newBytePos;
                // Example: bitPos 5, count 13 gives one whole byte, then 5 + 5 = 10 carries one
                // more byte and ends at bitPos 2.
                int newBitPos = (count - (wholeBytes * 8)) + this.bitPos;
                this.bitPos = newBitPos;
                if (newBitPos > 7) {
                    this.bytePos = newBytePos + 1;
                    this.bitPos = newBitPos - 8;
                }
                checkInvariant();
                return;
            default:
                // Same split for the other layout: bitPos gains the whole bytes and limit the
                // leftover bits, with carry; the bound check then uses bytePos as the byte count,
                // as checkInvariant does for id 1.
                int byteCount = count / 8;
                int newOffset = this.bitPos + byteCount;
                this.bitPos = newOffset;
                int newShift = (count - (byteCount * 8)) + this.limit;
                this.limit = newShift;
                if (newShift > 7) {
                    this.bitPos = newOffset + 1;
                    this.limit = newShift - 8;
                }
                int offset = this.bitPos;
                if (offset >= 0 && (offset < this.bytePos || (offset == this.bytePos && this.limit == 0))) {
                    invalid = false;
                }
                CounterUtils.check(!invalid);
                return;
        }
    }

    public final void skipBytes(int count) {
        // Whole-byte skips are only allowed on a boundary.
        CounterUtils.check(this.bitPos == 0);
        this.bytePos += count;
        checkInvariant();
    }

    /**
     * Other layout over the whole array: bytePos holds the array length as the bound, and reading
     * starts at bit 0 of byte 0.
     */
    public BitReader(byte[] bytes) {
        this.id = (byte) 2;
        this.data = bytes;
        this.bytePos = bytes.length;
    }

    /**
     * An id-1 reader over the first limit bytes of data, starting at bit 0.
     */
    public BitReader(int limit, byte[] data) {
        this.id = (byte) 1;
        this.data = data;
        this.limit = limit;
    }
}
