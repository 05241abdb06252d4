package app.core;

// Stand-in for media3's SpliceInfoDecoder (application/x-scte35). See MetadataDecoder: nothing is decoded.
public final class SpliceInfoDecoder implements MetadataDecoder {
}
