package a.o;

// Stand-in for Firestore's QueryListener under its raw name: a query, its listen options and the listener it tells.
public final class zf5 {
    public final bg5 query;
    public final us options;
    public final cq listener;

    public zf5(bg5 query, us options, cq listener) {
        this.query = query;
        this.options = options;
        this.listener = listener;
    }
}
