package app.core;

// Stand-in for media3's PsBinarySearchSeeker (a BinarySearchSeeker over a program stream's SCRs) as PsExtractor uses it: the
// seekable map it publishes, and a pending seek (seekOperationParams, set by startSeek) that takes over reading until a
// binary search between a floor and a ceiling (time and byte position) finds the pack to go on from.
public final class PsBinarySearchSeeker {
    /** Bytes that are skipped rather than asked for by a new position. */
    private static final long MAX_SKIP_BYTES = 262144;

    public final SeekMap seekMap;
    public SeekOperation seekOperationParams;
    private final TimestampConverter timestampConverter;
    private final ScrTimestampSeeker timestampSeeker;
    private final long ceilingTimePosition;
    private final long floorBytePosition;
    private final long ceilingBytePosition;
    private final long approxBytesPerFrame;
    private final int minimumSearchRange;

    public PsBinarySearchSeeker(TimestampConverter timestampConverter, ScrTimestampSeeker timestampSeeker, long durationUs, long ceilingTimePosition,
            long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        this.timestampConverter = timestampConverter;
        this.timestampSeeker = timestampSeeker;
        this.ceilingTimePosition = ceilingTimePosition;
        this.floorBytePosition = floorBytePosition;
        this.ceilingBytePosition = ceilingBytePosition;
        this.approxBytesPerFrame = approxBytesPerFrame;
        this.minimumSearchRange = minimumSearchRange;
        this.seekMap = new SeekMap() {
            @Override
            public boolean isSeekable() {
                return true;
            }

            @Override
            public long getDurationUs() {
                return durationUs;
            }
        };
    }

    /** Starts a search for the time, unless one for the same time is pending. */
    public void startSeek(long timeUs) {
        if (seekOperationParams != null && seekOperationParams.seekTimeUs == timeUs) {
            return;
        }
        seekOperationParams = new SeekOperation(timeUs, timestampConverter.timeUsToTargetTime(timeUs), 0, ceilingTimePosition, floorBytePosition, ceilingBytePosition);
    }

    /** One read of the pending search: 1 with the position holder set to go on from there, 0 when the input is already there. */
    public int handlePendingSeek(ExtractorInput input, PositionHolder positionHolder) {
        while (true) {
            SeekOperation seek = seekOperationParams;
            if (seek.ceilingPosition - seek.floorPosition <= minimumSearchRange) {
                return finish(input, seek.floorPosition, positionHolder);
            }
            long searchPosition = seek.nextSearchPosition(approxBytesPerFrame);
            if (!skipTo(input, searchPosition)) {
                return seekTo(input, searchPosition, positionHolder);
            }
            input.resetPeekPosition();
            ScrTimestampSeeker.Result result = timestampSeeker.searchForTimestamp(input, seek.targetTime);
            switch (result.type) {
                case ScrTimestampSeeker.Result.OVERESTIMATED:
                    if (!seek.lowerCeiling(result.timeUs, result.bytePosition)) {
                        return finish(input, seek.floorPosition, positionHolder);
                    }
                    break;
                case ScrTimestampSeeker.Result.UNDERESTIMATED:
                    if (!seek.raiseFloor(result.timeUs, result.bytePosition)) {
                        return finish(input, seek.floorPosition, positionHolder);
                    }
                    break;
                case ScrTimestampSeeker.Result.FOUND:
                    skipTo(input, result.bytePosition);
                    return finish(input, result.bytePosition, positionHolder);
                default:
                    return finish(input, searchPosition, positionHolder);
            }
        }
    }

    private int finish(ExtractorInput input, long position, PositionHolder positionHolder) {
        seekOperationParams = null;
        timestampSeeker.onSeekFinished();
        return seekTo(input, position, positionHolder);
    }

    private static boolean skipTo(ExtractorInput input, long position) {
        long bytesToSkip = position - input.getPosition();
        if (bytesToSkip < 0 || bytesToSkip > MAX_SKIP_BYTES) {
            return false;
        }
        try {
            input.skipFully((int) bytesToSkip);
        } catch (java.io.EOFException e) {
            return false;
        }
        return true;
    }

    private static int seekTo(ExtractorInput input, long position, PositionHolder positionHolder) {
        if (position == input.getPosition()) {
            return 0;
        }
        positionHolder.position = position;
        return 1;
    }

    /** A pending search: its time, its target, and the floor and ceiling it has narrowed to. */
    public static final class SeekOperation {
        public final long seekTimeUs;
        public final long targetTime;
        long floorTime;
        long ceilingTime;
        long floorPosition;
        long ceilingPosition;

        SeekOperation(long seekTimeUs, long targetTime, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition) {
            this.seekTimeUs = seekTimeUs;
            this.targetTime = targetTime;
            this.floorTime = floorTime;
            this.ceilingTime = ceilingTime;
            this.floorPosition = floorPosition;
            this.ceilingPosition = ceilingPosition;
        }

        /** The target's byte position by the floor's and ceiling's times, a frame early, inside the range. */
        long nextSearchPosition(long approxBytesPerFrame) {
            if (ceilingTime <= floorTime) {
                return floorPosition;
            }
            long estimate = floorPosition + (long) ((targetTime - floorTime) * (double) (ceilingPosition - floorPosition) / (ceilingTime - floorTime)) - approxBytesPerFrame;
            return Math.max(floorPosition, Math.min(estimate, ceilingPosition - 1));
        }

        /** False when the new floor narrows nothing. */
        boolean raiseFloor(long timeUs, long position) {
            if (position <= floorPosition) {
                return false;
            }
            floorTime = timeUs;
            floorPosition = position;
            return true;
        }

        /** False when the new ceiling narrows nothing. */
        boolean lowerCeiling(long timeUs, long position) {
            if (position >= ceilingPosition) {
                return false;
            }
            ceilingTime = timeUs;
            ceilingPosition = position;
            return true;
        }
    }
}
