package app.core;

// Stand-in for Firestore's Document as its query comparator (CompositeComparator kind 6) reads it: its key and fields.
public final class DocumentEntry {
    public final DocumentKey key;
    public final MapValue data;

    public DocumentEntry(DocumentKey key, MapValue data) {
        this.key = key;
        this.data = data;
    }
}
