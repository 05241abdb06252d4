package app.core;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for Compose's SelectionRegistrar as a selectable text subscribes to it (DispatchLambda2 kind 2): the
// tracker the subscription goes to and the registration made last.
public final class SelectionRegistry {
    public final SelectionTracker tracker = new SelectionTracker();
    public final AtomicReference<SelectionRegistration> current = new AtomicReference<>();
}
