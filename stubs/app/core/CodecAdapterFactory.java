package app.core;

import java.io.IOException;

// Stand-in for media3's MediaCodecAdapter.Factory: creates the codec adapter for a request.
public interface CodecAdapterFactory {
    MediaCodecAdapter create(CodecRequest request) throws IOException;
}
