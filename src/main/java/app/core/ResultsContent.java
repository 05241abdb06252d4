package app.core;

/**
 * The Discover page's results item (SearchScreenContent's "results:" key, kind 1): the submitted query's results
 * under the chosen filter (HomeScreenKt.SearchResults), whose chips keep the chosen filter.
 */
public final class ResultsContent implements ComposableFunction3 {
    public final String query;
    public final SettableValue filter;
    public final byte kind;

    public ResultsContent(String query, SettableValue filter, byte kind) {
        this.query = query;
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            kotlin.jvm.functions.Function1<Object, Object> select = filterId -> {
                filter.setValue(filterId);
                return kotlin.Unit.INSTANCE;
            };
            HomeScreenKt.SearchResults(query, (String) filter.getValue(), select, (ComposeContext) impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
