package app.core;

import java.util.Set;

/**
 * Word tests and patterns TitleParser uses to sort a title segment: the words are a segment's
 * canonical key (lower case, split on spaces).
 */
public final class VersionDetector {
    /**
     * A whole key that only decorates the title: "official video", "official music video",
     * "lyric video", "lyrics", "visualizer", "audio", "official audio", "hd", "hq", "4k", "mv", "m v".
     */
    public static final CompiledPattern decorationPattern = new CompiledPattern(
            "^(official\\s+)?((music|lyric|lyrics)\\s+)?(video|audio|visuali[sz]er|lyrics|lyric|mv|m v)(\\s+(hd|hq|4k))?$"
                    + "|^(hd|hq|4k|full hd|high quality|explicit video)$");
    /** "re-recorded", "re‑recording", "re recorded" in the lowered original text. */
    public static final CompiledPattern reRecordingPattern = new CompiledPattern("\\bre[\\s\\-\u2010\u2011]?record(ed|ing)\\b");

    private VersionDetector() {
    }

    /** Whether words holds at least one of the given words. */
    public static boolean containsAny(Set<String> words, String... any) {
        for (String word : any) {
            if (words.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /** Whether words holds every one of the given words. */
    public static boolean containsAll(Set<String> words, String... all) {
        for (String word : all) {
            if (!words.contains(word)) {
                return false;
            }
        }
        return true;
    }
}
