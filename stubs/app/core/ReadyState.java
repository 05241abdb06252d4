package app.core;

// Stand-in: Firestore's async event listener as a listener registration reads it: ready (muted) once the registration is removed.
// (a.o.cq, the listener under its raw name, is one.)
public class ReadyState {
    public boolean ready;
}
