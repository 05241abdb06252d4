package app.core;

import java.io.IOException;

// Stand-in for media3's asynchronous MediaCodec adapter factory: no platform codecs run here, so creating an adapter fails with IOException as a codec that cannot be opened does.
public final class AsyncCodecAdapterFactory implements CodecAdapterFactory {
    public final CodecCallback callbackThread;
    public final CodecCallback queueingThread;
    public boolean enabled;

    public AsyncCodecAdapterFactory(CodecCallback callbackThread, CodecCallback queueingThread) {
        this.callbackThread = callbackThread;
        this.queueingThread = queueingThread;
    }

    @Override
    public MediaCodecAdapter create(CodecRequest request) throws IOException {
        throw new IOException("No MediaCodec is available for " + request.track);
    }
}
