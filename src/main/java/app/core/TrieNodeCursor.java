package app.core;

import java.util.Iterator;

/**
 * Walks the entries held directly by one trie node: a_3 is the node's buffer, b the count of its key and value
 * slots, c the slot reached; a(...) points it at another node. Subclasses give keys, values or entries.
 */
public abstract class TrieNodeCursor implements Iterator {
    public Object[] a_3 = TrieNode.e.d;
    public int b;
    public int c;

    public final void a(Object[] buffer, int dataSize, int index) {
        this.a_3 = buffer;
        this.b = dataSize;
        this.c = index;
    }

    @Override
    public final boolean hasNext() {
        return c < b;
    }
}
