package app.core;

/** How a log handler publishes; DEFAULT is the configuration handlers start with. */
public final class LogConfig {
    public static final LogConfig DEFAULT = new LogConfig();
}
