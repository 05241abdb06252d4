package app.core;

// Stand-in under an obfuscated name for media3's Id3Decoder.FramePredicate: whether to decode a frame, from
// the ID3 major version and the frame id's four characters.
public interface dd1 {
    boolean g(int majorVersion, int id0, int id1, int id2, int id3);
}
