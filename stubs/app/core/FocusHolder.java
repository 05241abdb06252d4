package app.core;

// Stand-in for Compose's FocusOwner as its callers cast it: the root of its focus tree (target).
public abstract class FocusHolder {
    public final FocusTarget target = new FocusTarget();
}
