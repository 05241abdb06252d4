package app.core;

// Stand-in for a no-argument function type (kotlin Function0): a callback that returns a value.
public interface Callback {
    Object invoke();
}
