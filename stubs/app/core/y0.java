package app.core;

// Stand-in under an obfuscated name for one thread waiting on a future (thread), linked to the next waiter; c
// marks a future whose waiters have been released.
public final class y0 {
    public static final y0 c = new y0();

    volatile Thread thread;
    volatile y0 next;
}
