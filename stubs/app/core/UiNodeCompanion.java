package app.core;

// Stand-in for Compose UI's node companion (ComposeUiNode.Companion) under the name some files touch before a node.
public final class UiNodeCompanion {
    public static final UiNodeCompanion INSTANCE = new UiNodeCompanion();

    private UiNodeCompanion() {
    }
}
