package app.core;

// Stand-in: one thread's state as PerThreadDefaults' last kind makes it (inactive, no value) and records it.
public final class ThreadState {
    public boolean active;
    public Object value;
}
