package app.core;

import app.core.q61;

public final class TimedEntry2 implements Comparable {
    public final q61 item;
    public final long timestamp;

    public TimedEntry2(long j, q61 item) {
        this.timestamp = j;
        this.item = item;
    }

    @Override
    public final int compareTo(Object obj) {
        return Long.compare(this.timestamp, ((TimedEntry2) obj).timestamp);
    }
}
