package app.core;

/**
 * A recognition overlay's state, as DelayedResetAction reads it: the running session and pending request, the
 * result, whether the overlay is active, its step, and whether the request timed out. The overlay is completed
 * once a result has come back.
 */
public final class OverlayState {
    public final ParcelableState sessionState = StateFactory.mutableStateOf(null);
    public final ParcelableState requestState = StateFactory.mutableStateOf(null);
    public final ParcelableState resultState = StateFactory.mutableStateOf(null);
    public final ParcelableState activeState = StateFactory.mutableStateOf(Boolean.FALSE);
    public final IntStateHolder stepState = new IntStateHolder(0);
    public final ParcelableState timeoutState = StateFactory.mutableStateOf(Boolean.FALSE);

    public boolean isCompleted() {
        return resultState.getValue() != null;
    }

    public AutoCloseable activeSession() {
        return (AutoCloseable) sessionState.getValue();
    }

    public Object currentRequest() {
        return requestState.getValue();
    }

    public void setActive(boolean active) {
        activeState.setValue(Boolean.valueOf(active));
    }
}
