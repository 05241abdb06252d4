package app.core;

// Stand-in for Play services' UnregisterListenerMethod (Play services is not served here): the call that unregisters the listener.
public final class UnregisterListenerMethod {
    public final Object unregistrar;

    public UnregisterListenerMethod(Unregistrar unregistrar) {
        this.unregistrar = unregistrar;
    }
}
