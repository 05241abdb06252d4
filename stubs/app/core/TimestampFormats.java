package app.core;

import java.util.logging.Logger;

// Stand-in: the logger of the class whose per-thread UTC timestamp format PerThreadDefaults kind 8 makes.
public final class TimestampFormats {
    public static final Logger logger = Logger.getLogger(TimestampFormats.class.getName());

    private TimestampFormats() {
    }
}
