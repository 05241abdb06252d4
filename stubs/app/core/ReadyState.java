package app.core;

// Stand-in: Firestore's async event listener as a listener registration reads it: ready (muted) once the registration is removed.
public final class ReadyState {
    public boolean ready;
}
