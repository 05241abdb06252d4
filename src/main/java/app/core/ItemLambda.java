package app.core;

import java.util.List;
import kotlin.Unit;

/**
 * A lazy list's item content (kind 2: a pending download of the download queue's status, one line of its title and
 * whether it waits or how far it is kept; the app container it is made with is kept with it), and the restart block of
 * PlaylistContent2.renderItem (the five-argument form: reruns the card alone with the same arguments, forced).
 */
public final class ItemLambda implements ComposeFunction, EffectFunction {
    public final List items;
    public final AppContainer container;
    public final byte kind;
    public final QueueItem item;
    public final int index;
    public final int total;
    public final MetadataResolver2 resolver;
    public final int changed;

    public ItemLambda(List items, AppContainer container, byte kind) {
        this.items = items;
        this.container = container;
        this.kind = kind;
        this.item = null;
        this.index = 0;
        this.total = 0;
        this.resolver = null;
        this.changed = 0;
    }

    public ItemLambda(QueueItem item, int index, int total, MetadataResolver2 resolver, int changed) {
        this.items = null;
        this.container = null;
        this.kind = 0;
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

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int position = (Integer) index;
        int dirty = (Integer) changed;
        if ((dirty & 48) == 0) {
            dirty |= composerImpl.changed(position) ? 32 : 16;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 145) != 144)) {
            DownloadInfo download = (DownloadInfo) items.get(position);
            String state = download.status == DownloadState.Queued ? "Queued" : "Keeping " + Math.round(download.progress * 100.0f) + "%";
            Text.render(download.track.title + " · " + state, TextStyles.BODY_LARGE, Padding.height(ModifierCompanion.INSTANCE, 48.0F), Color2.PRIMARY_TEXT, null, 1, composerImpl, 0, 80);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
