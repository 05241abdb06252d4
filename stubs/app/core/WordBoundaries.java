package app.core;

import java.text.BreakIterator;

// Stand-in for Compose's word boundary lookup (WordIterator over the platform's word BreakIterator): the start and end of the word around an offset.
public final class WordBoundaries {
    private WordBoundaries() {
    }

    /** The start of the word offset is in or ends at; offset itself when no word touches it. */
    public static int findWordStart(String text, int offset) {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int at = Math.max(0, Math.min(offset, text.length()));
        // A letter or digit just before offset means offset is inside or at the end of a word.
        return at > 0 && isWordChar(text, at - 1) ? words.preceding(at) : at;
    }

    /** The end of the word offset is in or starts at; offset itself when no word touches it. */
    public static int findWordEnd(String text, int offset) {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int at = Math.max(0, Math.min(offset, text.length()));
        return at < text.length() && isWordChar(text, at) ? words.following(at) : at;
    }

    private static boolean isWordChar(String text, int index) {
        return Character.isLetterOrDigit(text.codePointAt(index));
    }
}
