package app.core;

import java.io.IOException;

// Stand-in for media3's Extractor as the app's extractors implement it: sniff an input, declare its tracks on an output, read it sample by sample (1: seek to the position holder's position, 0: call again, -1: the end), seek and release.
public interface Extractor {
    boolean sniff(ExtractorInput input) throws IOException;

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void init(ExtractorOutput output);

    void seek(long position, long timeUs);

    void release();
}
