package app.core;

/** Builds a log message's text: each FormatParameter appends its argument to buffer. */
public final class MessageFormatter {
    public final StringBuilder buffer = new StringBuilder();

    /** Marks an argument that its conversion can't format, e.g. "[INVALID: format=%tH, type=java.lang.String, value=x]". */
    public static void appendInvalid(StringBuilder out, Object arg, String conversion) {
        out.append("[INVALID: format=%").append(conversion)
                .append(", type=").append(arg == null ? "null" : arg.getClass().getName())
                .append(", value=").append(String.valueOf(arg)).append(']');
    }
}
