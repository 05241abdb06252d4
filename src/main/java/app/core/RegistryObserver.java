package app.core;

/** An observer held by an ObserverRegistry until it is detached. */
public class RegistryObserver extends ObserverEntry {
}
