package app.core;

// Stand-in for com.google.firebase.components.ComponentContainer: hands a component factory the
// dependency registered under a key.
public interface ComponentContainer {
    Object get(Object key);
}
