package app.core;

// Stand-in for media3's EventMessageDecoder (kind 1, application/x-emsg) and AppInfoTableDecoder (kind 0,
// application/vnd.dvb.ait), one class with a kind. See MetadataDecoder: nothing is decoded.
public final class SectionDecoder implements MetadataDecoder {
    public final int kind;

    public SectionDecoder(int kind) {
        this.kind = kind;
    }
}
