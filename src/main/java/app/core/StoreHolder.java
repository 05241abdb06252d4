package app.core;

/** The store that LaunchAction's restart block hands to ResultKt.render (no other file holds it). */
public final class StoreHolder {
    /** The value TimestampUpdater kind 1 writes; nothing sets it yet. */
    public TimestampStore store;
}
