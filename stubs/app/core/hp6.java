package app.core;

// Stand-in under an obfuscated name for media3's SubtitleParser.Factory; r is its UNSUPPORTED factory,
// which parses no subtitle format (what the extractors are handed when subtitles stay in the stream).
public class hp6 implements vq2 {
    public static final hp6 r = new hp6();
}
