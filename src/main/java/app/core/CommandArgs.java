package app.core;

import java.util.Objects;

/**
 * One small class under three uses: a player event passed to each listener (the tag names the
 * event; listeners take every event with their default, so invoke only checks the listener), the
 * do-nothing Releasable, and the failure helper of the coroutine lock.
 */
public final class CommandArgs implements Callback4, Releasable {
    public final byte tag;

    public CommandArgs(byte tag) {
        this.tag = tag;
    }

    /** Throws IllegalStateException whose message is the prefix followed by the value. */
    public static void fail(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    @Override
    public void invoke(Object listener) {
        Objects.requireNonNull(listener);
    }

    @Override
    public void release() {
    }
}
