package app.core;

// Stand-in for media3's PsDurationReader as PsExtractor drives it: the stream's first and last SCR (system clock reference,
// 90 kHz) read from the packs near its start and end, their adjuster, and the duration between them.
public final class PsDurationReader {
    private static final long UNSET = -9223372036854775807L;

    public final byte kind;
    public final TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
    public final ParsableByteArray packetBuffer = new ParsableByteArray();
    public boolean isDurationRead;
    public boolean isFirstScrValueRead;
    public boolean isLastScrValueRead;
    public long firstScrValue = UNSET;
    public long lastScrValue = UNSET;
    public long durationUs = UNSET;

    public PsDurationReader(byte kind) {
        this.kind = kind;
    }

    /** Ends the duration phase: the scan buffer is let go and reading starts over from the read position. */
    public void finishReadDuration(ExtractorInput input) {
        packetBuffer.reset(0, new byte[0]);
        isDurationRead = true;
        input.resetPeekPosition();
    }

    /** The big-endian int at position. */
    public static int peekIntAtPosition(int position, byte[] data) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }

    /**
     * The SCR of the MPEG-2 pack header whose start code ends at the buffer's position, or the unset time when fewer than
     * its 10 bytes are left or its marker bits are not set (the checks PsExtractor's sniff makes).
     */
    public static long readScrValueFromPack(ParsableByteArray packet) {
        if (packet.bytesLeft() < 10) {
            return UNSET;
        }
        byte[] h = new byte[10];
        packet.readBytes(h, 0, 10);
        if ((h[0] & 0xC4) != 0x44 || (h[2] & 4) != 4 || (h[4] & 4) != 4 || (h[5] & 1) != 1 || (h[8] & 3) != 3) {
            return UNSET;
        }
        return ((h[0] & 0x38L) >> 3) << 30 | (h[0] & 3L) << 28 | (h[1] & 0xFFL) << 20 | ((h[2] & 0xF8L) >> 3) << 15
                | (h[2] & 3L) << 13 | (h[3] & 0xFFL) << 5 | (h[4] & 0xF8L) >> 3;
    }
}
