package app.core;

import android.os.Binder;

// Stand-in for media3's PlayerInfo.InProcessBinder: carries the player's state, unbundled, to a controller in this process.
public final class PlayerStateBinder extends Binder {
    public final PlayerState state;

    public PlayerStateBinder(PlayerState state) {
        this.state = state;
    }
}
