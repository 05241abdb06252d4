package app.core;

import java.lang.ref.ReferenceQueue;

// Stand-in for Guava's MapMakerInternalMap.LinkedWeakKeyDummyValueEntry: a weak-key entry with the next entry of its hash chain.
public final class LinkedWeakKeyEntry extends WeakKeyEntry {
    public final WeakKeyEntry next;

    public LinkedWeakKeyEntry(ReferenceQueue<Object> keyQueue, Object key, int hash, WeakKeyEntry next) {
        super(keyQueue, key, hash);
        this.next = next;
    }
}
