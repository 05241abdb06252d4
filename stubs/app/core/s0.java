package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// Stand-in under an obfuscated name for the field updaters ComposeHelpers' atomic helpers use on a future's
// state: J a waiter's thread, K a waiter's next, L the future's waiters, M its listeners, N its value.
public final class s0 {
    public static final AtomicReferenceFieldUpdater J = AtomicReferenceFieldUpdater.newUpdater(y0.class, Thread.class, "thread");
    public static final AtomicReferenceFieldUpdater K = AtomicReferenceFieldUpdater.newUpdater(y0.class, y0.class, "next");
    public static final AtomicReferenceFieldUpdater L = AtomicReferenceFieldUpdater.newUpdater(a1.class, y0.class, "waiters");
    public static final AtomicReferenceFieldUpdater M = AtomicReferenceFieldUpdater.newUpdater(a1.class, l0.class, "listeners");
    public static final AtomicReferenceFieldUpdater N = AtomicReferenceFieldUpdater.newUpdater(a1.class, Object.class, "value");

    private s0() {
    }
}
