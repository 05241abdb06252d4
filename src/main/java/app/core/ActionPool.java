package app.core;

import java.util.ArrayDeque;

/** Hands out NavigateAction objects and takes them back for reuse. */
public final class ActionPool {
    private final ArrayDeque<NavigateAction> free = new ArrayDeque<>();

    public synchronized NavigateAction acquire() {
        NavigateAction action = free.poll();
        return action != null ? action : new NavigateAction();
    }

    public synchronized void release(NavigateAction action) {
        free.push(action);
    }
}
