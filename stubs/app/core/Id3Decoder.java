package app.core;

// Stand-in for media3's Id3Decoder (application/id3), with its optional frame filter (null keeps every
// frame). See MetadataDecoder: nothing is decoded.
public final class Id3Decoder implements MetadataDecoder {
    public final Object framePredicate;

    public Id3Decoder(Object framePredicate) {
        this.framePredicate = framePredicate;
    }
}
