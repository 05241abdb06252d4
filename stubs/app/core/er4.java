package app.core;

import java.io.IOException;

// Stand-in under an obfuscated name for one of media3's audio extractors, made with no arguments. This build
// plays through the media3 stand-in, which renders no codec, so it recognises no stream: sniff answers false
// and a read ends the input.
public final class er4 implements Extractor {
    public boolean sniff(ExtractorInput input) throws IOException {
        return false;
    }

    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return -1;
    }

    public void init(ExtractorOutput output) {
    }

    public void seek(long position, long timeUs) {
    }

    public void release() {
    }
}
