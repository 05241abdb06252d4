package app.core;

// Stand-in for media3's MetadataDecoder: a decoder of in-stream metadata (ID3, event messages, splice
// information, ICY, application tables) chosen by MIME type. The player stand-in has no metadata
// renderer, so no decoder is ever asked to decode and none carries decoding.
public interface MetadataDecoder {
}
