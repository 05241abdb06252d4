package app.core;

/** A drawn row's state: whether it is pressed. */
public final class RowState {
    public final ParcelableState pressed = StateFactory.mutableStateOf(Boolean.FALSE);
}
