package app.core;

/** The store that LaunchAction's restart block hands to ResultKt.render (no file in the first commit holds it; nothing reads a member of it). */
public final class StoreHolder {
}
