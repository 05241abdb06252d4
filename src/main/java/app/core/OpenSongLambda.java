package app.core;

/**
 * A song story's press (kind 18, WrappedCards' "Touch To Play"): plays the story's song.
 */
public final class OpenSongLambda implements ClickAction {
    public final ChartController navigator;
    public final WrappedCard song;
    public final byte kind;

    public OpenSongLambda(ChartController navigator, WrappedCard song, byte kind) {
        this.navigator = navigator;
        this.song = song;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        navigator.enqueueOne(song.track);
        return kotlin.Unit.INSTANCE;
    }
}
