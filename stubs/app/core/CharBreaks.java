/*
 * Finds the character break after or before an offset via BreakIterator.
 */
package app.core;

import java.text.BreakIterator;

// Stand-in for Compose's findFollowingBreak/findPrecedingBreak: the next or previous character break, -1 if none.
public final class CharBreaks {
    private CharBreaks() {
    }

    public static int following(int offset, String text) {
        BreakIterator characters = BreakIterator.getCharacterInstance();
        characters.setText(text);
        return characters.following(offset);
    }

    public static int preceding(int offset, String text) {
        BreakIterator characters = BreakIterator.getCharacterInstance();
        characters.setText(text);
        return characters.preceding(offset);
    }
}
