package a.o;

import app.core.Connection;
import app.core.Listener;

// Stand-in for Firestore's QueryListener under its raw name: a query, its listen options and the listener it tells.
// A listener registration (DispatchTask) types it Listener, a Connection callback elsewhere; no connection reaches it.
public final class zf5 implements Listener {
    public final bg5 query;
    public final us options;
    public final cq listener;

    public zf5(bg5 query, us options, cq listener) {
        this.query = query;
        this.options = options;
        this.listener = listener;
    }

    @Override
    public void onEvent(Connection connection) {
    }
}
