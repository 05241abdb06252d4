/*
 * Parses a codec configuration entry of type 1 as a stream of bits. It keeps the object type, a
 * handful of flags and a channel count, and skips over the other fields. All work happens in the
 * constructor, which must read the fields strictly in order because each field's presence or width
 * depends on flags read before it. The source buffer's own position is left unmoved.
 */
package app.core;

import java.nio.ByteBuffer;

public final class BitstreamHeader {
    public final int objectType;
    public final boolean frameHeaderPresent;
    public final boolean crcEnabled;
    public final boolean stereoFlag;
    public final boolean reservedFlag;
    public final boolean flagE;
    public final boolean flagD;
    public final int channelCount;

    public BitstreamHeader(final CodecConfigData entry) {
        // Any entry whose type isn't 1 is rejected before a single bit is read.
        CounterUtils.checkArgument(entry.type == 1);
        final ByteBuffer buf = entry.data;

        // Copy all remaining bytes into a bit reader
        final int remaining = buf.remaining();
        final byte[] bytes = new byte[remaining];
        // Reading through a read-only view copies the bytes without advancing the entry's own
        // buffer position, so the entry can be read again.
        buf.asReadOnlyBuffer().get(bytes);
        final BitReader br = new BitReader(remaining, bytes);

        this.objectType = br.readBits(3);

        br.skipBit();

        this.frameHeaderPresent = br.readBit();

        // With the frame header present, only five bits follow here and the CRC and stereo flags
        // are forced false. Otherwise an optional extension and a list of entries are parsed.
        if (frameHeaderPresent) {
            br.readBits(5);
            this.crcEnabled = false;
            this.stereoFlag = false;
        } else {
            boolean extHeader = br.readBit();
            if (extHeader) {
                br.skipBits(64);
                boolean hasSbrHdr = br.readBit();
                if (hasSbrHdr) {
                    // count leading zero bits
                    int lz = 0;
                    while (!br.readBit()) lz++;
                    // Zeros are counted up to the first set bit, and the same number of bits is
                    // then skipped. The skip is left out when 32 or more zeros were seen.
                    if (lz < 32) br.skipBits(lz);
                }
                this.crcEnabled = br.readBit();
                if (crcEnabled) br.skipBits(47);
            } else {
                this.crcEnabled = false;
            }

            this.stereoFlag = br.readBit();

            // Five bits hold one less than the entry count, so a value of 0 means one entry and 31
            // means thirty-two.
            int pceEntries = br.readBits(5);
            // repeat count = pceEntries + 1
            for (int i = 0; i <= pceEntries; i++) {
                br.skipBits(12);
                if (i == 0) {
                    // A 5-bit value above 7 brings one extra bit, and the first entry and the
                    // later ones both consume it.
                    if (br.readBits(5) > 7) br.readBit();
                } else if (br.readBits(5) > 7) {
                    br.skipBit();
                }

                if (crcEnabled) br.skipBit();

                // With the stereo flag set, each entry has a presence bit that, when set, brings
                // four more bits.
                if (stereoFlag && br.readBit()) {
                    if (i == 0) {
                        br.readBits(4);
                    } else {
                        br.skipBits(4);
                    }
                }
            }
        }

        // Two 4-bit lengths, then both fields
        int durZif = br.readBits(4);
        int tcZif = br.readBits(4);
        // Each length field stores the field width minus one, so a stored 0 skips one bit and a
        // stored 15 skips sixteen.
        br.skipBits(durZif + 1);
        br.skipBits(tcZif + 1);

        if (!frameHeaderPresent) {
            this.reservedFlag = br.readBit();
        } else {
            this.reservedFlag = false;
        }
        if (reservedFlag) { br.skipBits(4); br.skipBits(3); }

        br.skipBits(3);

        // With the frame header present, the channel count is 0 and both trailing flags default to
        // true without reading any bits.
        if (frameHeaderPresent) {
            this.channelCount = 0;
            this.flagE = true;
            this.flagD = true;
        } else {
            br.skipBits(4);
            boolean unaryField = br.readBit();
            if (unaryField) br.skipBits(2);

            // flagD is true if either of two bits is set, and the second bit is read only when the
            // first is clear. flagE follows the same two-bit pattern, but only when flagD is set;
            // otherwise it is true.
            if (br.readBit()) {
                this.flagD = true;
            } else {
                this.flagD = br.readBit();
            }
            if (flagD) {
                this.flagE = br.readBit() ? true : br.readBit();
            } else {
                this.flagE = true;
            }

            // The 3-bit count is stored minus one, giving 1 to 8 channels, while 0 means the count
            // was absent.
            if (unaryField) {
                this.channelCount = br.readBits(3) + 1;
            } else {
                this.channelCount = 0;
            }
        }

        br.skipBits(3);

        boolean maxSfbField = br.readBit();

        boolean stereoSfbField = false;
        // This bit exists only for object type 2 with the preceding bit set; otherwise it stays
        // false.
        if (objectType == 2 && maxSfbField) {
            stereoSfbField = br.readBit();
        }

        boolean bandDftField = false;
        if (objectType != 1) {
            bandDftField = br.readBit();
        }

        // Optional three 8-bit values, zero when absent
        boolean hasPrab = br.readBit();
        int prabX = 0, prabY = 0, prabZ = 0;
        if (hasPrab) {
            prabX = br.readBits(8);
            prabY = br.readBits(8);
            prabZ = br.readBits(8);
        }

        if (bandDftField) {
            br.skipBit();
        } else if (prabX != 1 || prabY != 13 || prabZ != 0) {
            br.skipBit();

            boolean maxSfbUsesStereo = false;
            boolean hasSbr = true;
            // Type 0 always takes the 2-bit read and type 1 never does. Other types read a pair of
            // bits only when stereoSfbField is set, and take the 2-bit read only when both of
            // those bits are set.
            if (objectType == 0) {
                maxSfbUsesStereo = true;
            } else if (objectType == 1) {
                hasSbr = false;
            } else if (stereoSfbField) {
                boolean sbrFlag = br.readBit();
                if (sbrFlag) {
                    maxSfbUsesStereo = br.readBit();
                }
                hasSbr = maxSfbUsesStereo;
                maxSfbUsesStereo = sbrFlag;
            } else {
                hasSbr = false;
                maxSfbUsesStereo = true;
            }
            if (maxSfbUsesStereo && hasSbr) {
                br.readBits(2);
            }
        }

        // Final skip
        br.skipBit();
    }
}
