package app.core;

/**
 * A context that can be made the current one of the calling thread: attach() makes it current
 * and returns the one it replaced, detach(previous) puts that one back.
 */
public final class ScopeContext {
    private static final ThreadLocal<ScopeContext> CURRENT = new ThreadLocal<>();

    public ScopeContext attach() {
        ScopeContext previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }

    public void detach(ScopeContext previous) {
        if (CURRENT.get() != this) {
            throw new IllegalStateException("This context is not the current one");
        }
        CURRENT.set(previous);
    }
}
