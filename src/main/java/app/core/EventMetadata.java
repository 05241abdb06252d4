/*
 * Value object holding a session id, a timestamp and a map of extra custom keys. Equality and
 * hashing use all three fields.
 */
package app.core;

import java.util.Map;

public final class EventMetadata {
    public final Map additionalCustomKeys;
    public final String sessionId;
    public final long timestamp;

    public EventMetadata(String str, long j, Map map) {
        // The map must be non-null; getClass throws NullPointerException otherwise.
        map.getClass();
        this.sessionId = str;
        this.timestamp = j;
        this.additionalCustomKeys = map;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventMetadata)) {
            return false;
        }
        EventMetadata eventMetadata = (EventMetadata) obj;
        // Two instances are equal only when session id, timestamp and custom-key map all match.
        return this.sessionId.equals(eventMetadata.sessionId) && this.timestamp == eventMetadata.timestamp && LayoutHelper.equalsNullSafe(this.additionalCustomKeys, eventMetadata.additionalCustomKeys);
    }

    public final int hashCode() {
        return this.additionalCustomKeys.hashCode() + Formatter.hashLong(this.sessionId.hashCode() * 31, 31, this.timestamp);
    }

    public final String toString() {
        return "EventMetadata(sessionId=" + this.sessionId + ", timestamp=" + this.timestamp + ", additionalCustomKeys=" + this.additionalCustomKeys + ')';
    }
}
