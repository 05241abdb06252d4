package app.core;

import java.util.AbstractList;

// Stand-in for kotlin.collections.AbstractList as the copied persistent list extends it (kind 0).
public abstract class IndexedCollection extends AbstractList {
    public IndexedCollection(int kind) {
    }
}
