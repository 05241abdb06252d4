package app.core;

// Stand-in for the main-thread dispatcher (ComputeTask kind 20): immediate runs work at once when already on the main
// thread (Dispatchers.Main.immediate).
public final class MainContext {
    public static final MainContext INSTANCE = new MainContext();
    public final kotlin.coroutines.CoroutineContext immediate = kotlinx.coroutines.Dispatchers.getMain().getImmediate();

    private MainContext() {
    }
}
