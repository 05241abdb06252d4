package app.core;

// Stand-in for Play services' ListenerHolder as a listener call reads it: the listener's IdentityKey, cleared once it is unregistered.
public final class ListenerIdentity {
    public Object key;

    public ListenerIdentity(IdentityKey key) {
        this.key = key;
    }
}
