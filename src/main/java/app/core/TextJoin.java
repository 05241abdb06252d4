package app.core;

/**
 * Joins the parts of a message into one string, in order (CustomActionSender, ScriptObject).
 */
public final class TextJoin {
    private TextJoin() {
    }

    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
