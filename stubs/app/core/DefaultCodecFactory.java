package app.core;

import java.io.IOException;

// Stand-in for media3's synchronous MediaCodec adapter factory: no platform codecs run here, so creating an adapter fails with IOException as a codec that cannot be opened does.
public final class DefaultCodecFactory implements CodecAdapterFactory {
    public final byte kind;

    public DefaultCodecFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public MediaCodecAdapter create(CodecRequest request) throws IOException {
        throw new IOException("No MediaCodec is available for " + request.track);
    }
}
