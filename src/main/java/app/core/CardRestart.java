package app.core;

/**
 * Restart block of WrappedCards' song row (kind 11: showTopSongItem) under the name WrappedCards makes it by: the
 * first commit's NoticeContentLambda kind 11 (its five-argument form), which it hands on to.
 */
public final class CardRestart implements EffectFunction {
    public final NoticeContentLambda restart;

    public CardRestart(WrappedCard song, MetadataResolver2 resolver, ClickAction onOpen, int changed, byte kind) {
        this.restart = new NoticeContentLambda(song, resolver, onOpen, changed, kind);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return this.restart.invoke(composer, changed);
    }
}
