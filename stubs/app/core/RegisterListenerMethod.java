package app.core;

// Stand-in for Play services' RegisterListenerMethod (Play services is not served here): the listener (its holder keeps its IdentityKey), the call that
// registers it, the features it needs, whether it may run without them being resolved, and its method key.
public final class RegisterListenerMethod {
    public final ListenerIdentity identity;
    public final Unregistrar registrar;
    public final ApiFeature[] features;
    public final boolean available;
    public final int version;

    public RegisterListenerMethod(ListenerIdentity identity, Unregistrar registrar, ApiFeature[] features, boolean available, int version) {
        this.identity = identity;
        this.registrar = registrar;
        this.features = features;
        this.available = available;
        this.version = version;
    }
}
