/*
 * Read-only collection of a HashTrieMap's values. Size and contains read the map directly, while
 * iteration walks the trie from its current root.
 */
package app.core;

import java.util.Iterator;

public final class MapValuesView extends kotlin.collections.AbstractCollection {
    public final HashTrieMap map;

    public MapValuesView(HashTrieMap map) {
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final Iterator iterator() {
        TrieNode root = this.map.root;
        // Each iterator() call builds eight fresh cursors, so separate iterators never share
        // cursor state.
        TrieNodeCursor[] cursors = new TrieNodeCursor[8];
        for (int i = 0; i < 8; i++) {
            cursors[i] = new ValueCursor((byte) 2);
        }
        return new ValuesIterator(root, cursors);
    }
}
