package app.core;

// Stand-in for androidx.compose.ui.platform's LocalConfiguration (ComposeHost provides the activity's current
// Configuration), LocalDensity and LocalWindowInfo.
public final class PlatformLocals {
    public static final CompositionLocalKey localConfig = new CompositionLocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
    });

    /** LocalDensity under the name HomeScreenKt2 reads. */
    public static final CompositionKey density = DensityLocals.localDensity;

    /** LocalWindowInfo: the window's container size; nothing provides it, so it is the display's. */
    public static final CompositionLocalKey windowInfo = new CompositionLocalKey(WindowMetricsImpl::new);

    private PlatformLocals() {
    }
}
