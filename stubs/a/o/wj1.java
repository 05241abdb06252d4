package a.o;

// Stand-in for Firestore's listener wrappers under their raw name (kind 3: a query's snapshot listener, which would hand
// its user listener the query's snapshots): the query, the listener and the kind.
public final class wj1 implements yu1 {
    public final Object owner;
    public final yu1 listener;
    public final byte kind;

    public wj1(Object owner, yu1 listener, byte kind) {
        this.owner = owner;
        this.listener = listener;
        this.kind = kind;
    }
}
