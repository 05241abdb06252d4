package app.core;

/** Holds the composable content a slot shows, which DispatchThunk kind 17 replaces. */
public final class ComposableHolder {
    public kotlin.jvm.functions.Function2 content;
}
