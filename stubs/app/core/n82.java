package app.core;

// Stand-in for Compose's FocusManager as a tap outside a text field uses it (LambdaDispatcher kind 11): the
// focus is cleared (force: even from a field that would keep it).
public interface n82 {
    void clearFocus(boolean force);
}
