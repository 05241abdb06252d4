package a.o;

import java.util.concurrent.Executor;

// Stand-in for Firestore's AsyncEventListener under its raw name: a listener and the executor its events go out on.
public final class cq implements yu1 {
    public final Executor executor;
    public final yu1 listener;

    public cq(Executor executor, yu1 listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
