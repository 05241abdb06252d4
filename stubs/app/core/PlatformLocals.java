package app.core;

// Stand-in for androidx.compose.ui.platform's LocalConfiguration: ComposeHost provides the activity's current
// Configuration.
public final class PlatformLocals {
    public static final CompositionLocalKey localConfig = new CompositionLocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
    });

    private PlatformLocals() {
    }
}
