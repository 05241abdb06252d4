package app.core;

/** Holds the one session listener binding in force (DispatchLambda2 kind 8 replaces it; HostDisposer kind 10 drops it). */
public final class ListenerHost {
    public ListenerBinding binding;
}
