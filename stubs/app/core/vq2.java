package app.core;

// Stand-in under an obfuscated name for media3's SubtitleParser.Factory, which the extractors are made with (hp6 is one).
public interface vq2 {
}
