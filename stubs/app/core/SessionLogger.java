package app.core;

// Stand-in for Play services' Cast logger: a log tag and an optional prefix for its lines.
public final class SessionLogger {
    public final String tag;
    public final String prefix;

    public SessionLogger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }
}
