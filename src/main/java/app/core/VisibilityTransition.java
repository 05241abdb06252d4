package app.core;

/**
 * An enter or exit animation's transition between VisibilityState values: the state it shows now
 * and the state it is going to (StoreLambda kind 1 asks whether both are PostExit, the exit done).
 */
public final class VisibilityTransition {
    public final ParcelableState current = StateFactory.mutableStateOf(VisibilityState.PreEnter);
    public final ParcelableState targetState = StateFactory.mutableStateOf(VisibilityState.PreEnter);

    public Object currentState() {
        return current.getValue();
    }
}
