package app.core;

// Stand-in for androidx.lifecycle.compose's LocalLifecycleOwner under the name some files read: ComposeHost
// provides the activity.
public final class LocalScope {
    public static final CompositionLocalKey LOCAL_LIFECYCLE = new CompositionLocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    });

    private LocalScope() {
    }
}
