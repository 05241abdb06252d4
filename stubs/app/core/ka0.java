package app.core;

// Stand-in under an obfuscated name for media3's BundledChunkExtractor: runs its extractor (a_3) over a chunk's input
// for a track of one type and format, discards the samples, and keeps the seek map it declares; a() is that map when
// it is a chunk index, else null.
public final class ka0 implements ExtractorOutput {
    public final ny1 a_3;
    public final int trackType;
    public final tb2 format;
    private SeekMap seekMap;
    private boolean initialized;

    public ka0(ny1 extractor, int trackType, tb2 format) {
        this.a_3 = extractor;
        this.trackType = trackType;
        this.format = format;
    }

    public mk0 a() {
        return seekMap instanceof mk0 ? (mk0) seekMap : null;
    }

    /** Reads on from the input; false once the extractor reached its end. */
    public boolean read(ExtractorInput input) throws java.io.IOException {
        if (!initialized) {
            initialized = true;
            a_3.init(this);
        }
        return a_3.read(input, new PositionHolder()) == 0;
    }

    @Override
    public SampleOutput track(int id, int type) {
        return new SampleOutput() {
            @Override
            public void setFormat(Format format) {
            }

            @Override
            public void writeData(int length, ParsableByteArray data) {
                data.skipBytes(length);
            }

            @Override
            public void writeMetadata(long timeUs, int flags, int size, int offset, SampleCryptoData cryptoData) {
            }
        };
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        this.seekMap = seekMap;
    }

    @Override
    public void endTracks() {
    }
}
