package app.core;

// Stand-in for the remote call a listener's registration method holds (Play services' RegistrationMethods), for registering or unregistering it.
public final class Unregistrar {
    public final RemoteCall callback;

    public Unregistrar(RemoteCall callback) {
        this.callback = callback;
    }
}
