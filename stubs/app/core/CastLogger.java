package app.core;

import java.util.Locale;

// Stand-in for Play services Cast's internal logger as the media queue's result steps use it (the build's Logger is
// another class): a log tag, and a message formatted with its arguments behind an optional prefix.
public final class CastLogger {
    public final String tag;
    public final String prefix;

    public CastLogger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    public String format(String message, Object... args) {
        String text = args.length == 0 ? message : String.format(Locale.ROOT, message, args);
        return prefix == null || prefix.isEmpty() ? text : prefix + text;
    }
}
