package app.core;

import java.util.Collections;
import java.util.List;

// Stand-in for Kotlin's EmptyList object under the name the files read it by.
public final class DefaultSection {
    public static final List INSTANCE = Collections.emptyList();
    /** The same empty list under the name LyricsVerseLayout starts its produced state with. */
    public static final List defaultInstance = INSTANCE;
    /** The same empty list under the name ReportPage falls back to. */
    public static final List instance = INSTANCE;
    /** The same empty list as EntityMapper's kind 16 answers it. */
    public static final List empty = INSTANCE;

    private DefaultSection() {
    }
}
