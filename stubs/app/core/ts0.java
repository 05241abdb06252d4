package app.core;

// Stand-in for Compose UI's ComposeUiNode.Companion under its raw name: k is the companion a node emitter touches before a node.
public final class ts0 {
    public static final UiNodeCompanion k = UiNodeCompanion.INSTANCE;

    private ts0() {
    }
}
