package app.core;

import java.util.Iterator;
import java.util.Map;

// Stand-in for kotlinx.collections.immutable's persistent map views: the entries (kind 0) or keys (kind 1) of a
// HashTrieMap, read from the map on each call.
public final class EntrySetView extends kotlin.collections.AbstractSet {
    public final HashTrieMap map;
    public final byte kind;

    public EntrySetView(HashTrieMap map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public int getSize() {
        return map.size;
    }

    @Override
    public boolean contains(Object element) {
        if (kind == 1) return map.containsKey(element);
        if (!(element instanceof Map.Entry)) return false;
        Map.Entry entry = (Map.Entry) element;
        Object value = map.get(entry.getKey());
        return value != null ? value.equals(entry.getValue()) : entry.getValue() == null && map.containsKey(entry.getKey());
    }

    @Override
    public Iterator iterator() {
        TrieNodeCursor[] cursors = new TrieNodeCursor[8];
        for (int i = 0; i < 8; i++) {
            cursors[i] = new ValueCursor(kind == 1 ? (byte) 0 : (byte) 1);
        }
        return new ValuesIterator(map.root, cursors);
    }
}
