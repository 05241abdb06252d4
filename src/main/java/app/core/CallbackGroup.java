package app.core;

import java.util.ArrayList;

/** The callbacks (LockRequest2) that one owner added to a CallbackRegistry. */
public final class CallbackGroup {
    public final CallbackRegistry registry;
    public final ArrayList members = new ArrayList();

    public CallbackGroup(CallbackRegistry registry) {
        this.registry = registry;
    }
}
