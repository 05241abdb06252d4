package app.core;

// Stand-in for Play services' logger: a log tag and the prefixes put before each message.
public final class TagLogger {
    public final String tag;
    public final String prefix;

    public TagLogger(String tag, String[] prefixes) {
        this.tag = tag;
        this.prefix = prefixes.length == 0 ? "" : "[" + String.join(",", prefixes) + "] ";
    }
}
