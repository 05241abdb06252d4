/*
 * Contract for a sample source that reads into buffers, skips ahead, and reports readiness and
 * errors.
 */
package app.core;

public interface SampleStream {
    default int getBufferedCount() {
        return 0;
    }

    boolean isReady();

    void maybeThrowError();

    int readData(FormatSlot formatSlot, InputBuffer buffer, int i);

    int skipData(long j);
}
