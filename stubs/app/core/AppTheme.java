package app.core;

// Stand-in for Compose UI's node companion (ComposeUiNode.Companion) that composables check before they emit a
// layout node; the node factory itself is ComposeViewNode.factory.
public final class AppTheme {
    public static final AppTheme k = new AppTheme();

    private AppTheme() {
    }
}
