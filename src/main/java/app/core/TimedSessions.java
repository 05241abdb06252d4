package app.core;

import java.util.List;

/** What a ParagraphBuilder draws: the timed lines (CacheEntryInfo sessions) and, when known, when it all ends. */
public final class TimedSessions {
    public final List entries;
    public final Long startTime;

    public TimedSessions(List entries, Long startTime) {
        this.entries = entries;
        this.startTime = startTime;
    }
}
