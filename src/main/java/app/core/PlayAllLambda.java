package app.core;

import java.util.List;

/**
 * A top song's press (kind 1, WrappedCards' top songs list): plays the listed songs as the queue,
 * starting at the pressed row.
 */
public final class PlayAllLambda implements ClickAction {
    public final ChartController navigator;
    public final List tracks;
    public final int index;
    public final byte kind;

    public PlayAllLambda(ChartController navigator, List tracks, int index, byte kind) {
        this.navigator = navigator;
        this.tracks = tracks;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        navigator.enqueueAt(index, tracks);
        return kotlin.Unit.INSTANCE;
    }
}
