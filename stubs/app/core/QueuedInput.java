package app.core;

import android.media.MediaCodec;

// Stand-in for media3's queued input parameters under the name AsyncCodecAdapter gives them (pooled by the adapter):
// the buffer index, its one count (also called offset; the secure form sets it to 0), the sample time,
// the flags and, for a secure buffer, the crypto info.
public final class QueuedInput {
    public int index;
    public int offset;
    public long presentationTimeUs;
    public int flags;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
