package app.core;

// Stand-in for media3's IcyDecoder (application/x-icy). See MetadataDecoder: nothing is decoded.
public final class IcyDecoder implements MetadataDecoder {
}
