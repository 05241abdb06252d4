package app.core;

import kotlin.Unit;

/** Restart block of PlaylistContent2.renderItem: reruns the card alone with the same arguments, forced. */
public final class ItemLambda implements EffectFunction {
    public final QueueItem item;
    public final int index;
    public final int total;
    public final MetadataResolver2 resolver;
    public final int changed;

    public ItemLambda(QueueItem item, int index, int total, MetadataResolver2 resolver, int changed) {
        this.item = item;
        this.index = index;
        this.total = total;
        this.resolver = resolver;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        PlaylistContent2.renderItem(item, index, total, resolver, (at0) composer, VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
