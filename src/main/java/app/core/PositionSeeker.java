package app.core;

/** Maps times to byte positions in a stream an extractor reads, so playback can seek in it. */
public interface PositionSeeker {
    boolean isSeekable();

    long getTimeUs(long position);

    long getDataEnd();

    SeekPair getSeekPoints(long timeUs);

    int getAverageBitrate();

    long getDurationUs();
}
