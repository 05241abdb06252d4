package app.core;

/** The Discover page's "sources:" item (SearchScreenContent, kind 4): the query's songs at the other sources (SourcesSection). */
public final class SourcesContent implements ComposableFunction3 {
    public final String query;
    public final byte kind;

    public SourcesContent(String query, byte kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            HomeScreenKt.SourcesSection(0, (ComposeContext) impl, this.query);
        } else {
            impl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
