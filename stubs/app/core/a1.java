package app.core;

// Stand-in under an obfuscated name for a future's state as ComposeHelpers' atomic helpers update it: its result
// (value), the stack of threads waiting for it (waiters) and the listeners to run when it completes; s0 holds
// the field updaters.
public abstract class a1 {
    volatile Object value;
    volatile y0 waiters;
    volatile l0 listeners;
}
