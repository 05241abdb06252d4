package app.core;

// Stand-in for Firestore's ListenerRegistration as a one-shot read takes it back: remove stops the listener
// (DispatchTask is one).
public interface RegisterAndKeepAliveTarget {
    void remove();
}
