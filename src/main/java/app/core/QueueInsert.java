package app.core;

import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Puts tracks into the queue after the playing one, offset places further on (0: they play next), run on
 * the media controller; an empty queue just takes them.
 */
public final class QueueInsert implements ComposeFunction<MediaController, Unit> {
    public final PlayerController controller;
    public final List tracks;
    public final int offset;

    public QueueInsert(PlayerController controller, List tracks, int offset) {
        this.controller = controller;
        this.tracks = tracks;
        this.offset = offset;
    }

    @Override
    public Unit invoke(MediaController player) {
        List<MediaItem> items = new ArrayList<>(tracks.size());
        for (Object track : tracks) {
            items.add(TrackMediaItemsKt.toMediaItem((Track) track));
        }
        int count = player.getMediaItemCount();
        int index = count == 0 ? 0 : Math.min(count, player.getCurrentMediaItemIndex() + 1 + offset);
        player.addMediaItems(index, items);
        return Unit.INSTANCE;
    }
}
