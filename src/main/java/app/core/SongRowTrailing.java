package app.core;

/**
 * Trailing content of a top song's row (kind 24, WrappedCards' top songs list): how often it was
 * played.
 */
public final class SongRowTrailing implements ComposableFunction3 {
    public final TopSong played;
    public final byte kind;

    public SongRowTrailing(TopSong played, byte kind) {
        this.played = played;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Text.text(StatsRules.playsLabel(played.count), TextStyles.caption, null, Color2.SECONDARY_TEXT, null, 1, (Composer) composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
