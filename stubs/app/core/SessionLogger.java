package app.core;

// Stand-in for Play services' Cast logger: a log tag and an optional prefix for its lines.
public final class SessionLogger {
    public final String tag;
    public final String prefix;

    public SessionLogger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    /** Writes a debug line: the format filled with the arguments, after the prefix when there is one. */
    public void debug(String format, Object... args) {
        String line = args.length == 0 ? format : String.format(java.util.Locale.ROOT, format, args);
        android.util.Log.d(tag, prefix == null ? line : prefix + line);
    }
}
