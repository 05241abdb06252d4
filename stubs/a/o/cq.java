package a.o;

import app.core.ReadyState;

import java.util.concurrent.Executor;

// Stand-in for Firestore's AsyncEventListener under its raw name: a listener and the executor its events go out on. It is
// the ReadyState a listener registration (DispatchTask) mutes; its listener is a yu1 (FirestoreListenQuery's) or the ResultSink
// app.core.DocumentReference hands it (Firestore's EventListener under its two names).
public final class cq extends ReadyState implements yu1 {
    public final Executor executor;
    public final Object listener;

    public cq(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
