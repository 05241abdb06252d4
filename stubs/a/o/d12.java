package a.o;

import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for Firestore's FirestoreClient under its raw name: the query listeners it keeps. The app's own Firestore
// calls reach the Firestore stand-in; this client has no engine behind it, so its listeners hear nothing.
public final class d12 {
    public final CopyOnWriteArrayList<zf5> listeners = new CopyOnWriteArrayList<>();

    /** Starts listening to the query: its listener is kept until the registration is removed. */
    public zf5 e(bg5 query, us options, cq listener) {
        zf5 queryListener = new zf5(query, options, listener);
        listeners.add(queryListener);
        return queryListener;
    }
}
