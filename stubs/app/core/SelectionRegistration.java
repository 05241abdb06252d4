package app.core;

// Stand-in for a selectable's subscription to the selection registrar (DispatchLambda2 kind 2): the registrar and
// the tracker it is subscribed with.
public final class SelectionRegistration {
    public final SelectionRegistry registry;
    public final SelectionTracker tracker;

    public SelectionRegistration(SelectionRegistry registry, SelectionTracker tracker) {
        this.registry = registry;
        this.tracker = tracker;
    }
}
