package app.core;

// Stand-in for media3's PlayerId: the player a source is prepared for, named for its metrics session (BaseSource.prepare).
public final class MetricsSession {
    public static final MetricsSession UNSET = new MetricsSession("");
    public final String name;

    public MetricsSession(String name) {
        this.name = name;
    }
}
