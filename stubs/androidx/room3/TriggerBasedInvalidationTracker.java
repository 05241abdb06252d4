// Stand-in for the default callbacks of androidx.room3's TriggerBasedInvalidationTracker (may a refresh run; before and after a refresh), which lambdas elsewhere call by the shrunk names a to e.
package androidx.room3;

import kotlin.Unit;

public final class TriggerBasedInvalidationTracker {
    private TriggerBasedInvalidationTracker() {
    }

    /** The default "may a refresh run" answer: always yes. */
    public static Boolean a() {
        return Boolean.TRUE;
    }

    /** The default step run when a refresh is scheduled: nothing. */
    public static Unit b() {
        return Unit.INSTANCE;
    }

    /** The default step run when a refresh completes: nothing. */
    public static Unit c() {
        return Unit.INSTANCE;
    }

    /** The default "scheduled" step of the suspending refresh: nothing. */
    public static Unit d() {
        return Unit.INSTANCE;
    }

    /** The default "completed" step of the suspending refresh: nothing. */
    public static Unit e() {
        return Unit.INSTANCE;
    }
}
