package app.core;

// Stand-in for kotlinx.collections.immutable's map iterators: walks a whole trie with one cursor per level.
public final class ValuesIterator extends TrieIterator {
    public ValuesIterator(TrieNode root, TrieNodeCursor[] cursors) {
        super(root, cursors);
    }
}
