package app.core;

/** Focus state a focus target is told (MeasureCallback.setListener). */
public enum LoadEvent {
    ActiveParent,
    Inactive
}
