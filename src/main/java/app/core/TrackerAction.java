/*
 * A Callback that calls one of three static InvalidationTracker helpers on the stored tracker,
 * chosen by kind, and returns that helper's result unchanged.
 */
package app.core;

import androidx.room3.InvalidationTracker;

public final class TrackerAction implements Callback {
    public final byte kind;
    public final InvalidationTracker tracker;

    public TrackerAction(InvalidationTracker invalidationTracker, byte b) {
        this.kind = b;
        this.tracker = invalidationTracker;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        InvalidationTracker invalidationTracker = this.tracker;
        // Kind 0 calls c and kind 1 calls b. Any other kind falls through to a.
        switch (b) {
            case 0:
                return InvalidationTracker.c(invalidationTracker);
            case 1:
                return InvalidationTracker.b(invalidationTracker);
            default:
                return InvalidationTracker.a(invalidationTracker);
        }
    }
}
