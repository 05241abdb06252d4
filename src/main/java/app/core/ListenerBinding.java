package app.core;

/** A session listener bound to a player and the provider of its devices (DispatchLambda2 kind 8). */
public final class ListenerBinding {
    public final PlayerHandle player;
    public final DeviceProvider deviceProvider;
    public final SessionListener listener;

    public ListenerBinding(PlayerHandle player, DeviceProvider deviceProvider, SessionListener listener) {
        this.player = player;
        this.deviceProvider = deviceProvider;
        this.listener = listener;
    }
}
