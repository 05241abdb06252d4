package app.core;

/** Text helpers of the playlist page's cards. */
public final class TextOps {
    private TextOps() {
    }

    /** The title as shown: runs of white space made one space, the ends trimmed. */
    public static String normalize(String text) {
        return text.trim().replaceAll("\\s+", " ");
    }
}
