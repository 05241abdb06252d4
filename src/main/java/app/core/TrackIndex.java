package app.core;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.Grouping;

/** A track's played events grouped by track id, so the plays of each track can be counted. */
public final class TrackIndex implements Grouping<Object, String> {
    public List events;

    public TrackIndex() {
    }

    @Override
    public Iterator<Object> sourceIterator() {
        return this.events.iterator();
    }

    @Override
    public String keyOf(Object element) {
        return ((PlayedEvent) element).track.trackId;
    }
}
