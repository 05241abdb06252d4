package app.core;

// Stand-in for Compose's FocusState as ReceiverDispatcher's focus kinds compare the old and the new one.
public interface FocusStatus {
    boolean isFocused();
}
