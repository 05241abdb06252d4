package app.core;

// Stand-in for Compose UI's ComposeUiNode under the name the player files read its companion by (they only read it).
public final class UiNode {
    public static final UiNode Companion = new UiNode();

    private UiNode() {
    }
}
