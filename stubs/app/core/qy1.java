package app.core;

// Stand-in under an obfuscated name for media3's ExtractorsFactory: the extractors to try on a stream.
public interface qy1 {
    Extractor[] d();
}
