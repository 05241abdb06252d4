package app.core;

// Stand-in for media3's PsScrSeeker as PsBinarySearchSeeker asks it: from the input's position, the packs of the next 20000
// bytes are read for their SCR (adjusted to playback time) and set against the seek's target time.
public final class ScrTimestampSeeker {
    private static final long UNSET = -9223372036854775807L;
    /** A pack this close before the target is close enough to start from. */
    private static final long CLOSE_ENOUGH_US = 100000;

    private final TimestampAdjuster scrTimestampAdjuster;
    private final ParsableByteArray packetBuffer = new ParsableByteArray();

    public ScrTimestampSeeker(TimestampAdjuster scrTimestampAdjuster) {
        this.scrTimestampAdjuster = scrTimestampAdjuster;
    }

    public Result searchForTimestamp(ExtractorInput input, long targetTimeUs) {
        long inputPosition = input.getPosition();
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - inputPosition);
        packetBuffer.reset(bytesToSearch);
        input.peekFully(packetBuffer.data, 0, bytesToSearch);
        long lastScrUs = UNSET;
        int lastPackStart = 0;
        for (int position = 0; position <= bytesToSearch - 4; position++) {
            if (PsDurationReader.peekIntAtPosition(position, packetBuffer.data) != 442) {
                continue;
            }
            packetBuffer.setPosition(position + 4);
            long scr = PsDurationReader.readScrValueFromPack(packetBuffer);
            if (scr == UNSET) {
                continue;
            }
            long scrUs = scrTimestampAdjuster.adjustTimestamp(scr);
            if (scrUs > targetTimeUs) {
                // Past the target: the pack before it is the one, or the target lies before this range.
                return lastScrUs == UNSET ? new Result(Result.OVERESTIMATED, scrUs, inputPosition) : new Result(Result.FOUND, UNSET, inputPosition + lastPackStart);
            }
            if (scrUs + CLOSE_ENOUGH_US > targetTimeUs) {
                return new Result(Result.FOUND, UNSET, inputPosition + position);
            }
            lastScrUs = scrUs;
            lastPackStart = position;
        }
        return lastScrUs == UNSET ? new Result(Result.NO_TIMESTAMP, UNSET, UNSET) : new Result(Result.UNDERESTIMATED, lastScrUs, inputPosition + lastPackStart);
    }

    public void onSeekFinished() {
        packetBuffer.reset(0, new byte[0]);
    }

    /** Where the target lies: found at a byte position, or after (underestimated) or before (overestimated) a pack's time and position. */
    public static final class Result {
        public static final int FOUND = 0;
        public static final int OVERESTIMATED = -1;
        public static final int UNDERESTIMATED = -2;
        public static final int NO_TIMESTAMP = -3;

        public final int type;
        public final long timeUs;
        public final long bytePosition;

        public Result(int type, long timeUs, long bytePosition) {
            this.type = type;
            this.timeUs = timeUs;
            this.bytePosition = bytePosition;
        }
    }
}
