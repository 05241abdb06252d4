package app.core;

// Stand-in for a listener a ListenerRegistry holds while an effect keeps it registered (DispatchLambda kind 6).
public interface RegistryListener {
}
