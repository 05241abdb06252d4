package app.core;

// Stand-in for Compose's FocusOwnerImpl as the embedded views' focus group casts a focus owner to it: the root of its
// focus tree (rootFocusNode, its FocusHolder target). FocusSearch is the one that runs.
public abstract class FocusOwnerImpl extends FocusHolder {
    public final FocusTarget rootFocusNode = target;
}
