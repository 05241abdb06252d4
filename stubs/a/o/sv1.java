package a.o;

import java.util.concurrent.Executor;

// Stand-in for Firestore's Executors under its raw name: a, where listener events are delivered by default (at once,
// on the thread that has them).
public final class sv1 {
    public static final Executor a = Runnable::run;

    private sv1() {
    }
}
