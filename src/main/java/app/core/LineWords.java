package app.core;

import java.util.ArrayList;

/** The words of a lyrics line's text and whether the line's word timings can be used for them. */
public final class LineWords {
    private LineWords() {
    }

    /** The line's text split on whitespace, without empty pieces. */
    public static ArrayList<String> words(LyricsLine line) {
        ArrayList<String> words = new ArrayList<>();
        for (String word : line.text.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /** True when the line has no word timings, or not one for each word of its text. */
    public static boolean lacksWordTiming(LyricsLine line) {
        return line.words.isEmpty() || line.words.size() != words(line).size();
    }
}
