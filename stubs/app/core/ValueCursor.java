package app.core;

import java.util.AbstractMap;

// Stand-in for kotlinx.collections.immutable's trie node iterators: walks one node's entries and gives its keys (kind 0),
// entries (kind 1) or values (kind 2).
public final class ValueCursor extends TrieNodeCursor {
    public final byte kind;

    public ValueCursor(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object next() {
        Object key = a_3[c];
        Object value = a_3[c + 1];
        c += 2;
        return kind == 0 ? key : kind == 2 ? value : new AbstractMap.SimpleImmutableEntry(key, value);
    }
}
