package app.core;

// Stand-in for Compose's SelectionController (a selectable text's link to the selection registrar) as its effect
// (DispatchLambda2 kind 2) reads it: whether it is attached to a registrar, the selection handler, the callbacks
// for a selection's start and end, and the registration made (null before).
public final class SelectionState {
    public boolean attached;
    public SelectionHandler handler;
    public SelectionCallback onStart;
    public SelectionCallback onEnd;
    public SelectionRegistration registration;

    public boolean isAttached() {
        return attached;
    }
}
