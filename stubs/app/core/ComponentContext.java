package app.core;

// Stand-in for the context a ComponentFactory builds from (the Firebase components ComponentContainer role).
public interface ComponentContext {
    /** The dependency registered under key. */
    Object get(Object key);
}
