package app.core;

import kotlin.Unit;

/**
 * Restart block of WrappedCards' song row (kind 11: showTopSongItem): reruns it alone with the same
 * arguments and the caller's bits, forced.
 */
public final class CardRestart implements EffectFunction {
    public final WrappedCard song;
    public final MetadataResolver2 resolver;
    public final ClickAction onOpen;
    public final int changed;
    public final byte kind;

    public CardRestart(WrappedCard song, MetadataResolver2 resolver, ClickAction onOpen, int changed, byte kind) {
        this.song = song;
        this.resolver = resolver;
        this.onOpen = onOpen;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        WrappedCards.showTopSongItem(song, resolver, onOpen, (Composer) composer, VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
