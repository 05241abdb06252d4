/*
 * Turns a list of tracks into media items and hands them to a MediaController as its whole queue,
 * starting at the given index and position. It then prepares the controller and starts playback,
 * running as a function applied to that controller.
 */
package app.core;

import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** Replaces the player's queue with the tracks, starting at startIndex and startPositionMs, and plays. */
public final class SetQueueAtAction implements ComposeFunction<MediaController, Unit> {
    public final List tracks;
    public final int startIndex;
    public final long startPositionMs;

    public SetQueueAtAction(List tracks, int startIndex, long startPositionMs) {
        this.tracks = tracks;
        this.startIndex = startIndex;
        this.startPositionMs = startPositionMs;
    }

    @Override
    public Unit invoke(MediaController player) {
        List<MediaItem> items = new ArrayList<>(tracks.size());
        for (Object track : tracks) {
            // Each element is cast to Track, so an element of any other type throws
            // ClassCastException.
            items.add(TrackMediaItemsKt.toMediaItem((Track) track));
        }
        player.setMediaItems(items, startIndex, startPositionMs);
        // Preparing is needed so that an idle player loads the new items; calling play alone would
        // not start it.
        player.prepare();
        player.play();
        return Unit.INSTANCE;
    }
}
