package app.core;

/** Which way a text's glyph contours are ordered: the alternate (right to left) order for right-to-left text. */
public final class ContourOrder {
    private ContourOrder() {
    }

    /** True when the text's first strongly directional character is right-to-left. */
    public static boolean useAlternate(String text) {
        for (int i = 0; i < text.length(); i++) {
            byte direction = Character.getDirectionality(text.charAt(i));
            if (direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT || direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                return true;
            }
            if (direction == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                return false;
            }
        }
        return false;
    }
}
