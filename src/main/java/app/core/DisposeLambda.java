package app.core;

/**
 * The onDispose of DispatchLambda's effects: undoes what the effect registered. Kind 2 takes the listener off its
 * registry, kind 3 the observer off its host (which stays active while any observer remains), kind 4 the key off its
 * owner's registry.
 */
public final class DisposeLambda implements Effects.Disposer {
    public final Object owner;
    public final Object registered;
    public final byte kind;

    public DisposeLambda(Object owner, Object registered, byte kind) {
        this.owner = owner;
        this.registered = registered;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 2:
                ((ListenerRegistry) owner).remove((RegistryListener) registered);
                return;
            case 3: {
                ObserverHost host = (ObserverHost) owner;
                host.observers.remove(registered);
                host.active.setValue(!host.observers.isEmpty());
                return;
            }
            case 4:
                ((RegistrationOwner) owner).registry.unregister(registered);
                return;
            default:
                throw new IllegalStateException("no disposer of kind " + kind);
        }
    }
}
