package app.core;

import kotlin.Unit;

/**
 * Restart block of WrappedCards' song sections: kind 0 reruns the top songs list
 * (showTopSongsList), kind 1 the song stories (showSongStories), with the same arguments and the
 * caller's bits, forced.
 */
public final class SectionLambda implements EffectFunction {
    public final WrappedData stats;
    public final MetadataResolver2 resolver;
    public final int changed;
    public final byte kind;

    public SectionLambda(WrappedData stats, MetadataResolver2 resolver, int changed, byte kind) {
        this.stats = stats;
        this.resolver = resolver;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int flags = VoiceFilter.updateChangedFlags(this.changed | 1);
        if (kind == 0) {
            WrappedCards.showTopSongsList(stats, resolver, (Composer) composer, flags);
        } else {
            WrappedCards.showSongStories(stats, resolver, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
