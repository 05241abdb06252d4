package app.core;

// Stand-in for Compose's FocusOwnerImpl: the owner's focus tree, whose root focus node a focus search must not land on.
public class FocusOwnerImpl {
    public final FocusTarget rootFocusNode = new FocusTarget();
}
