/*
 * Walks a trie depth-first, with one cursor per level in nodes. Each cursor first yields a node's
 * entry slots, and the node's later slots hold child nodes that the next level's cursor descends
 * into. advance keeps currentIndex on a level with an entry ready and sets hasMore to false once
 * every level is exhausted.
 */
package app.core;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class TrieIterator implements Iterator, KMappedMarker {
    public int currentIndex;
    public boolean hasMore;
    public final TrieNodeCursor[] nodes;

    public TrieIterator(TrieNode root, TrieNodeCursor[] nodes) {
        this.nodes = nodes;
        this.hasMore = true;
        // The root has twice as many entry slots as bits set in its a_3 mask; for example, three
        // bits set give a limit of 6.
        nodes[0].a(root.d, Integer.bitCount(root.a_3) * 2, 0);
        this.currentIndex = 0;
        advance();
    }

    public final void advance() {
        int i = this.currentIndex;
        TrieNodeCursor[] nodes = this.nodes;
        TrieNodeCursor node = nodes[i];
        // Fast path: the current cursor still has entries before its limit b.
        if (node.c < node.b) {
            return;
        }
        while (-1 < i) {
            int next = findNextIndex(i);
            if (next == -1) {
                TrieNodeCursor current = nodes[i];
                int position = current.c;
                Object[] buffer = current.a_3;
                // If descending found nothing but this level still has slots left, step past the
                // current child and try once more.
                if (position < buffer.length) {
                    current.c++;
                    next = findNextIndex(i);
                }
            }
            if (next != -1) {
                this.currentIndex = next;
                return;
            }
            // Popping a level moves the parent past the child just finished and resets this
            // level's cursor to TrieNode.e's array.
            if (i > 0) {
                TrieNodeCursor parent = nodes[i - 1];
                parent.c++;
            }
            nodes[i].a(TrieNode.e.d, 0, 0);
            i--;
        }
        this.hasMore = false;
    }

    public final int findNextIndex(int i) {
        TrieNodeCursor[] nodes = this.nodes;
        TrieNodeCursor node = nodes[i];
        int position = node.c;
        if (position < node.b) {
            return i;
        }
        Object[] buffer = node.a_3;
        if (position >= buffer.length) {
            return -1;
        }
        Object obj = buffer[position];
        obj.getClass();
        TrieNode child = (TrieNode) obj;
        // At depth 6 the child's whole array counts as entries, so the level below has no child
        // slots.
        if (i == 6) {
            TrieNodeCursor next = nodes[i + 1];
            Object[] entries = child.d;
            next.a(entries, entries.length, 0);
        } else {
            nodes[i + 1].a(child.d, Integer.bitCount(child.a_3) * 2, 0);
        }
        return findNextIndex(i + 1);
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public Object next() {
        if (!this.hasMore) {
            IterationErrors.noSuchElement();
            return null;
        }
        Object next = this.nodes[this.currentIndex].next();
        advance();
        return next;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
