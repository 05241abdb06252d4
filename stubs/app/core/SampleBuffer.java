package app.core;

// Stand-in for media3's SampleQueue as the stream readers call it: whether a sample is ready, its read index, reading and skipping samples.
public interface SampleBuffer {
    boolean hasSample(boolean loadingFinished);

    int readIndex();

    int read(FormatSlot formatSlot, InputBuffer buffer, int flags, boolean loadingFinished);

    int skipCount(long timeUs, boolean allowEndOfQueue);

    void skip(int count);
}
