package app.core;

import kotlin.coroutines.Continuation;

/**
 * The Profile page's producer of its artist items (kind 18: keyed on the top artists' names and
 * plays and the artist-art setting): pairs of each artist's name, which the Export Card reads as a
 * String (LambdaAction kind 3), and its picture (ArtworkProducer's produceArtistItems).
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
        return ArtworkProducerKt.produceArtistItems((SettableValue) scope, artists, (Boolean) artistArtState.getValue(),
                new MetadataResolver2(container), (Continuation) continuation);
    }
}
