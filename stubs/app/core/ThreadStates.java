package app.core;

import java.util.WeakHashMap;

// Stand-in: each thread's state, kept until its thread is collected (PerThreadDefaults' last kind).
public final class ThreadStates {
    public static final WeakHashMap byThread = new WeakHashMap();

    private ThreadStates() {
    }
}
