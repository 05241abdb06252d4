package app.core;

/**
 * ReaderSection's item when the filter matches no song (kind 2): the first commit's ScreenContentLambda of that kind
 * ("No song in this playlist matches ...") over the filter's text.
 */
public final class EmptyPlaylistBlock implements Function3 {
    public final ScreenContentLambda content;

    public EmptyPlaylistBlock(ReadableState textState, byte kind) {
        this.content = new ScreenContentLambda((SettableValue) textState, kind);
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        return content.invoke(itemScope, composer, changed);
    }
}
