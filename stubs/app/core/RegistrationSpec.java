package app.core;

// Stand-in for Play services' record of a registered listener: how it was registered and how it is unregistered.
public final class RegistrationSpec {
    public final RegisterListenerMethod spec;
    public final UnregisterListenerMethod unregistration;

    public RegistrationSpec(RegisterListenerMethod spec, UnregisterListenerMethod unregistration) {
        this.spec = spec;
        this.unregistration = unregistration;
    }
}
