package app.core;

import kotlin.coroutines.Continuation;

/**
 * The producer of PlaylistContent2's artist card (kind 5): looks the artist up through the MetadataResolver2
 * (ArtworkProducer's produceArtist) and hands what it finds to the card's state. Kind 4 is the rename dialog's
 * task (LambdaDispatcher kind 4): the playlist is renamed to the typed name.
 */
public final class ArtworkLoadTask implements EffectFunction {
    public final MetadataResolver2 resolver;
    public final QueueItem item;
    public final byte kind;
    public final AppContainer app;
    public final ResourceRef playlist;
    public final String name;
    public final PlayerController player;

    public ArtworkLoadTask(MetadataResolver2 resolver, QueueItem item, Object continuation, byte kind) {
        this.resolver = resolver;
        this.item = item;
        this.kind = kind;
        this.app = null;
        this.playlist = null;
        this.name = null;
        this.player = null;
    }

    public ArtworkLoadTask(AppContainer app, ResourceRef playlist, String name, PlayerController player, Object continuation) {
        this.resolver = null;
        this.item = null;
        this.kind = 4;
        this.app = app;
        this.playlist = playlist;
        this.name = name;
        this.player = player;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 4) {
            return AccountPlaylistRepositoryKt.renamePlaylistTo(app, playlist, name, player, (Continuation) continuation);
        }
        return ArtworkProducerKt.produceArtist((SettableValue) scope, resolver, item, (Continuation) continuation);
    }
}
