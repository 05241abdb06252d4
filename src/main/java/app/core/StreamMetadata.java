package app.core;

/**
 * The ID3 metadata read ahead of an MPEG stream's first frame, handed to SeekTable with the frame.
 */
public final class StreamMetadata {
}
