package app.core;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * The onDispose of DispatchLambda3's effects: undoes what the effect registered. Kind 5 takes the observer off
 * the lifecycle, kind 8 the listener off the player, kind 10 the listener off its subscriber.
 */
public final class DisposeCallback implements Effects.Disposer {
    public final Object owner;
    public final Object registered;
    public final byte kind;

    public DisposeCallback(Object owner, Object registered, byte kind) {
        this.owner = owner;
        this.registered = registered;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 5:
                ((LifecycleBase) owner).removeObserver((LifecycleBase.Observer) registered);
                return;
            case 8:
                ((ExoPlayer) owner).removeListener((Player.Listener) registered);
                return;
            case 10:
                ((ItemSubscriber) owner).unsubscribe((ItemListener) registered);
                return;
            default:
                throw new IllegalStateException("no disposer of kind " + kind);
        }
    }
}
