package a.o;

// Stand-in for Firestore's listener registrations under their raw name (kind 1: a query listener's): the async
// listener, the client and the query listener it registered.
public final class xj1 {
    public final cq listener;
    public final d12 client;
    public final zf5 queryListener;
    public final byte kind;

    public xj1(cq listener, d12 client, zf5 queryListener, byte kind) {
        this.listener = listener;
        this.client = client;
        this.queryListener = queryListener;
        this.kind = kind;
    }
}
