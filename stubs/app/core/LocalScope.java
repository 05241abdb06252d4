package app.core;

// Stand-in for androidx.lifecycle.compose's LocalLifecycleOwner under the name some files read: ComposeHost
// provides the activity. It is also the type the now-playing screen declares the composition's locals with (ComposeSlot).
public interface LocalScope {
    CompositionLocalKey LOCAL_LIFECYCLE = new CompositionLocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    });
}
