package app.core;

import java.util.Iterator;
import java.util.List;

/**
 * Suspension state for TrackMatcher2.searchTracks, holding the locals kept across suspension.
 */
public final class CollectContinuation6 extends ContinuationBase {
    public int state;
    public CacheKey2 source;
    public List items;
    public String cursor;
    public Iterator iterator;
    public int index;
    public Object result;
    public final TrackMatcher2 owner;

    public CollectContinuation6(TrackMatcher2 trackMatcher2, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = trackMatcher2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so searchTracks continues from state rather than starting
        // over.
        this.state |= Integer.MIN_VALUE;
        return this.owner.searchTracks(null, null, null, this);
    }
}
