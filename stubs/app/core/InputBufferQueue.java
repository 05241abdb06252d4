package app.core;

import android.os.Bundle;

// Stand-in for media3's MediaCodecBufferEnqueuer under the name AsyncCodecAdapter gives it: hands a codec its input
// buffers and parameters, rethrowing on the caller's thread a failure the codec had.
public interface InputBufferQueue {
    void start();

    void queueInputBuffer(int index, int offset, int flags, long timeUs);

    void queueSecureInputBuffer(int index, SampleCryptoInfo cryptoData, long timeUs, int flags);

    void setParameters(Bundle bundle);

    void flush();

    void shutdown();

    void maybeThrowPendingError();
}
