package app.core;

import kotlin.coroutines.Continuation;

/**
 * The producer of PlaylistContent2's artist card (kind 5): looks the artist up through the MetadataResolver2
 * (ArtworkProducer's produceArtist) and hands what it finds to the card's state. Kind 23 is the run of a window's
 * recomposer that ChartLifecycleBinder launches on create (its duration-scale holder is kept, not read: the
 * runtime has no animation scale). Kind 4 is the rename dialog's task (LambdaDispatcher kind 4): the playlist is
 * renamed to the typed name.
 */
public final class ArtworkLoadTask implements EffectFunction {
    public final MetadataResolver2 resolver;
    public final QueueItem item;
    public final byte kind;
    public Holder durationScale;
    public StateMachine recomposer;
    public AppContainer app;
    public ResourceRef playlist;
    public String name;
    public PlayerController player;

    public ArtworkLoadTask(MetadataResolver2 resolver, QueueItem item, Object continuation, byte kind) {
        this.resolver = resolver;
        this.item = item;
        this.kind = kind;
    }

    public ArtworkLoadTask(AppContainer app, ResourceRef playlist, String name, PlayerController player, Object continuation) {
        this(null, null, continuation, (byte) 4);
        this.app = app;
        this.playlist = playlist;
        this.name = name;
        this.player = player;
    }

    public ArtworkLoadTask(Holder durationScale, StateMachine recomposer, Lifecycle lifecycle, LifecycleCallback observer, Object continuation, byte kind) {
        this(null, null, continuation, kind);
        this.durationScale = durationScale;
        this.recomposer = recomposer;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 23) {
            return recomposer.run((Continuation) continuation);
        }
        if (kind == 4) {
            return AccountPlaylistRepositoryKt.renamePlaylistTo(app, playlist, name, player, (Continuation) continuation);
        }
        return ArtworkProducerKt.produceArtist((SettableValue) scope, resolver, item, (Continuation) continuation);
    }
}
