package app.core;

import java.lang.ref.ReferenceQueue;

// Stand-in for Guava's MapMakerInternalMap.WeakKeyDummyValueSegment: a segment whose entries hold their keys weakly; cleared keys are queued on keyQueue.
public final class WeakKeySegment extends MapSegment {
    public final ReferenceQueue<Object> keyQueue = new ReferenceQueue<>();

    public WeakKeySegment(InternalMap map, int capacity) {
        super(map, capacity);
    }
}
