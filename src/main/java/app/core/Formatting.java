package app.core;

import java.util.Locale;

/** The locale log messages are formatted in, so their text doesn't change with the device's language. */
public final class Formatting {
    public static final Locale locale = Locale.ROOT;

    private Formatting() {
    }
}
