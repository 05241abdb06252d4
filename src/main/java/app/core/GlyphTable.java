package app.core;

import java.util.List;

/** How written lines are cut into words and measured: letters 0.05 apart, words 0.26 apart (times the scale). */
public final class GlyphTable {
    public static final TokenPattern pattern = new TokenPattern("\\s+");

    private GlyphTable() {
    }

    /** Whether the text's first strongly directed letter reads right to left. */
    public static boolean isRtl(String text) {
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            byte direction = Character.getDirectionality(codePoint);
            if (direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT || direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                return true;
            }
            if (direction == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                return false;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /** A word's width: its glyphs' advances and the gaps between them. */
    public static float measure(List word, float scale) {
        float width = 0.0f;
        for (int i = 0; i < word.size(); i++) {
            width += ((GlyphOutline) word.get(i)).advance * scale + (i > 0 ? 0.05f * scale : 0.0f);
        }
        return width;
    }

    /** The width of the words at the given indices, with the gaps between them. */
    public static float spanWidth(List words, List indices, float scale) {
        float width = 0.0f;
        for (int i = 0; i < indices.size(); i++) {
            width += measure((List) words.get(((Number) indices.get(i)).intValue()), scale) + (i > 0 ? 0.26f * scale : 0.0f);
        }
        return width;
    }
}
