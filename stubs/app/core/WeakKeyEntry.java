package app.core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

// Stand-in for Guava's MapMakerInternalMap.WeakKeyDummyValueEntry: an entry that holds its key weakly, registered with its segment's key queue so a cleared key can be found, and its hash.
public class WeakKeyEntry extends WeakReference<Object> implements SegmentEntry {
    public final int hash;

    public WeakKeyEntry(ReferenceQueue<Object> keyQueue, Object key, int hash) {
        super(key, keyQueue);
        this.hash = hash;
    }
}
