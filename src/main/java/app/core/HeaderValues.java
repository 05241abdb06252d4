package app.core;

import java.util.List;
import java.util.Map;

/** A set of network headers (EntryCache copies one): each header name with its values, in order. */
public final class HeaderValues {
    public final Map<String, List<String>> entries;

    public HeaderValues(Map<String, List<String>> entries) {
        this.entries = entries;
    }
}
