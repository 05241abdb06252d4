package app.core;

import java.util.Collections;
import java.util.Map;

// Stand-in for the table HomeScreenKt's class initialiser reads and keeps nothing of: empty.
public final class NovaThemes {
    public static final Map entries = Collections.emptyMap();

    private NovaThemes() {
    }
}
