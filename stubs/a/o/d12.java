package a.o;

import app.core.Channel;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

// Stand-in for Firestore's FirestoreClient under its raw name: the query listeners it keeps (in Channel's set: a
// listener registration, DispatchTask, reads the client as a Channel). The app's own Firestore calls reach the
// Firestore stand-in; this client has no engine behind it, so its listeners hear nothing and its writes are never sent.
public final class d12 extends Channel {

    /** Starts listening to the query: its listener is kept until the registration is removed. */
    public zf5 e(bg5 query, us options, cq listener) {
        zf5 queryListener = new zf5(query, options, listener);
        listeners.add(queryListener);
        return queryListener;
    }

    /** Queues the mutations for the server: with no engine to send them, the write is never acknowledged. */
    public Task write(List mutations) {
        return new TaskCompletionSource().getTask();
    }
}
