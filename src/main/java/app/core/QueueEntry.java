package app.core;

/**
 * One row of Up next: the track, its absolute position in the player's queue, and a key unique in the
 * list ("id#n" for the n-th copy of the same track). The Cast stage's entry also carries the queue's
 * length and the playing copy's format (0 and null for Up next rows).
 */
public final class QueueEntry {
    public final Track track;
    public final int index;
    public final String key;
    public final int count;
    public final String format;

    public QueueEntry(Track track, int index, String key) {
        this(track, index, key, 0, null);
    }

    public QueueEntry(Track track, int index, String key, int count, String format) {
        this.track = track;
        this.index = index;
        this.key = key;
        this.count = count;
        this.format = format;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QueueEntry)) {
            return false;
        }
        QueueEntry o = (QueueEntry) other;
        return track.equals(o.track) && index == o.index && key.equals(o.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + index;
    }
}
