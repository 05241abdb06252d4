package app.core;

// Stand-in for the back event dispatcher androidx.activity's OnBackPressedDispatcher creates on first use (ComputeTask kind 17).
public final class DispatcherState {
    public final CallbackLists callbacks;

    public DispatcherState(OnBackPressedHandler handler) {
        this.callbacks = new CallbackLists(handler);
    }
}
