package app.core;

import java.io.IOException;

// Stand-in under an obfuscated name for media3's MP4 extractor, made with a subtitle parser factory (hp6) and
// its flags. As with er4, the media3 stand-in renders no codec, so it recognises no stream.
public final class je4 implements Extractor {
    public final hp6 subtitleParserFactory;
    public final int flags;

    public je4(hp6 subtitleParserFactory, int flags) {
        this.subtitleParserFactory = subtitleParserFactory;
        this.flags = flags;
    }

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
