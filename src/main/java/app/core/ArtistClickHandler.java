package app.core;

import app.aether.MainActivity;

/** Kind 0: a release page's artist line tapped: the artist's name is searched (the Discover page opens on it). */
public final class ArtistClickHandler implements Callback {
    public final PlayerController player;
    public final String name;
    public final byte kind;

    public ArtistClickHandler(PlayerController player, String name, byte kind) {
        this.player = player;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((MutableStateFlowImpl) MainActivity.SearchAsked).updateState(null, name);
        return UnitValue.INSTANCE;
    }
}
