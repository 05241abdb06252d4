package app.core;

import java.util.List;

/**
 * A song list's action buttons under the name SongListComposables.songActionRow makes them by (kind 3 Shuffle, 4
 * Play from the first song, 5 Add to queue at its end): the first commit's ListActionTask of those kinds, which it
 * hands on to.
 */
public final class TrackListAction implements ClickAction {
    public final ListActionTask action;

    public TrackListAction(ChartController actions, List trackList, byte kind) {
        this.action = new ListActionTask(actions, trackList, kind);
    }

    @Override
    public Object invoke() {
        return this.action.invoke();
    }
}
