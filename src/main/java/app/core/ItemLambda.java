package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A lazy list's item content (kind 2: a pending download of the download queue's status, one line of its title and
 * whether it waits or how far it is kept; the app container it is made with is kept with it), and the restart block of
 * PlaylistContent2.renderItem (the five-argument form: reruns the card alone with the same arguments, forced), and
 * kind 3, the search page's mood chip press (LazyListContent): it searches for the chip's text.
 */
public final class ItemLambda extends Lambda implements ComposeFunction, EffectFunction, Function1 {
    public final List items;
    public final AppContainer container;
    public final byte kind;
    public final QueueItem item;
    public final int index;
    public final int total;
    public final MetadataResolver2 resolver;
    public final int changed;
    public final Object keyboard;
    public final Object scope;
    public final Object input;
    public final Object submitted;
    public final Object filter;

    public ItemLambda(List items, AppContainer container, byte kind) {
        super(4);
        this.items = items;
        this.container = container;
        this.kind = kind;
        this.item = null;
        this.index = 0;
        this.total = 0;
        this.resolver = null;
        this.changed = 0;
        this.keyboard = this.scope = this.input = this.submitted = this.filter = null;
    }

    public ItemLambda(QueueItem item, int index, int total, MetadataResolver2 resolver, int changed) {
        super(2);
        this.items = null;
        this.container = null;
        this.kind = 0;
        this.item = item;
        this.index = index;
        this.total = total;
        this.resolver = resolver;
        this.changed = changed;
        this.keyboard = this.scope = this.input = this.submitted = this.filter = null;
    }

    /** Kind 3: the keyboard, the page's scope, the query input, the submitted query and the filter states. */
    public ItemLambda(Object keyboard, Object scope, Object input, Object submitted, Object filter, AppContainer container, byte kind) {
        super(1);
        this.keyboard = keyboard;
        this.scope = scope;
        this.input = input;
        this.submitted = submitted;
        this.filter = filter;
        this.container = container;
        this.kind = kind;
        this.items = null;
        this.item = null;
        this.index = 0;
        this.total = 0;
        this.resolver = null;
        this.changed = 0;
    }

    @Override
    public Object invoke(Object label) {
        HomeScreenKt.submitSearch(null, (kotlinx.coroutines.CoroutineScope) scope, (MutableValue) input, (MutableValue) submitted, (MutableValue) filter, container, (String) label);
        return Unit.INSTANCE;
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
