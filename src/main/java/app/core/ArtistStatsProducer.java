package app.core;

import kotlin.Unit;

/**
 * The Profile page's producer of its artist items (kind 18: keyed on the top artists' names and
 * plays and the artist-art setting). No code in the first commit shows what an item holds or how
 * its picture is looked up, so the produced value stays the page's initial items.
 */
public final class ArtistStatsProducer implements EffectFunction {
    public final Iterable artists;
    public final ObservedState artistArtState;
    public final AppContainer container;
    public final byte kind;

    public ArtistStatsProducer(Iterable artists, ObservedState artistArtState, AppContainer container, Object continuation, byte kind) {
        this.artists = artists;
        this.artistArtState = artistArtState;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
