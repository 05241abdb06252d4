package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Profile page's producers. Kind 4: the signed-in account's profile from the server (keyed on
 * the session); no code in the first commit shows how that profile is fetched, so the produced value
 * stays the one the page starts it with (the cached account). Kinds 5 (a song story, WrappedCard) and
 * 6 (a top song, TopSong): the row's artwork, looked up through the MetadataResolver2 when the track
 * shows none (ArtworkProducer).
 */
public final class PlayedLambda implements EffectFunction {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PlayedLambda(Object first, Object second, Object continuation, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 5:
                return ArtworkProducerKt.produceArtwork((SettableValue) scope, (MetadataResolver2) first, ((WrappedCard) second).track,
                        (Continuation) continuation);
            case 6:
                return ArtworkProducerKt.produceArtwork((SettableValue) scope, (MetadataResolver2) first, ((TopSong) second).track,
                        (Continuation) continuation);
            default:
                return Unit.INSTANCE;
        }
    }
}
