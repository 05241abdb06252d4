package app.core;

// Stand-in for androidx.compose.ui.platform's LocalContext and LocalView: ComposeHost provides the activity and
// its host view to the content.
public final class AndroidLocals {
    public static final CompositionLocalKey localContext = new CompositionLocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });
    public static final CompositionLocalKey LocalContext = localContext;
    public static final CompositionLocalKey localView = new CompositionLocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalView not present");
    });

    private AndroidLocals() {
    }
    /** LocalView under the name AppUtils uses. */
    public static final CompositionLocalKey VIEW = localView;
    public static final CompositionLocalKey view = localView;
}
