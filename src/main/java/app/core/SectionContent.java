/*
 * Composes one typing item of the search page from the list held in list. Kind 4 hands the list to
 * RecentSection with a search action and a removal action. Every other kind draws one pill per
 * suggestion. Both routes run the chosen query through search, which passes it to submitSearch
 * with the same states the header uses.
 */
package app.core;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * The Discover page's typing items (SearchScreenContent). Kind 3 ("suggest"): the typed query's suggestions
 * (QueryWatchTask's), each a pill that searches it. Kind 4 ("recent"): the search history (RecentSection), whose chip
 * searches its query again and whose close removes it from the history.
 */
public final class SectionContent implements ComposableFunction3 {
    public final MutableValueState input;
    public final MutableValueState submitted;
    public final MutableValueState filter;
    public final DataSourceHandle keyboard;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final androidx.compose.runtime.State list;
    public final byte kind;

    public SectionContent(MutableValueState input, MutableValueState submitted, MutableValueState filter, DataSourceHandle keyboard, CoroutineScope scope,
            AppContainer container, androidx.compose.runtime.State list, byte kind) {
        this.input = input;
        this.submitted = submitted;
        this.filter = filter;
        this.keyboard = keyboard;
        this.scope = scope;
        this.container = container;
        this.list = list;
        this.kind = kind;
    }

    private Object search(Object query) {
        HomeScreenKt.submitSearch((Nav2) this.keyboard, this.scope, (MutableValue) this.input, (MutableValue) this.submitted, (MutableValue) this.filter,
                this.container, (String) query);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        // When shouldExecute refuses, the group is skipped and nothing is drawn. For example,
        // flags 16 gives 0 and false, while flags 17 gives 1 and true.
        if (!impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            impl.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        // The value may be null: kind 4 passes it on as is, and the other kinds skip drawing.
        List items = (List) this.list.getValue();
        if (this.kind == 4) {
            de2 remove = query -> {
                // Launches SearchTask kind 3 in scope, which runs DELETE on the search table for
                // that query.
                CollectionUtils.launch(this.scope, null, new SearchTask(this.container, (String) query, null, (byte) 3), 3);
                return kotlin.Unit.INSTANCE;
            };
            HomeScreenKt.RecentSection(items, (de2) this::search, remove, (ComposeContext) impl, 0);
        } else if (items != null) {
            for (Object suggestion : items) {
                // Each lambda captures its own suggestion, so a pill searches its own text; a
                // non-String item throws ClassCastException.
                Button.pillButton((String) suggestion, null, null, null, () -> search(suggestion), false, true, impl, 0, 0);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
