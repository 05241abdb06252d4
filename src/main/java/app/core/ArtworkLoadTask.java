package app.core;

import kotlin.coroutines.Continuation;

/**
 * The producer of PlaylistContent2's artist card (kind 5): looks the artist up through the MetadataResolver2
 * (ArtworkProducer's produceArtist) and hands what it finds to the card's state.
 */
public final class ArtworkLoadTask implements EffectFunction {
    public final MetadataResolver2 resolver;
    public final QueueItem item;
    public final byte kind;

    public ArtworkLoadTask(MetadataResolver2 resolver, QueueItem item, Object continuation, byte kind) {
        this.resolver = resolver;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ArtworkProducerKt.produceArtist((SettableValue) scope, resolver, item, (Continuation) continuation);
    }
}
