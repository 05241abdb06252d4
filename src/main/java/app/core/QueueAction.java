package app.core;

import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * A queue change run on the media controller. Kind 1 replaces the queue with tracks: the track
 * playing now stays current (at its position) when the new queue holds it, else the new queue
 * starts from its first track. Kind 2 puts a filled-in track in place of the queued items with its
 * id. Kind 3 adds the tracks at the end of the queue.
 */
public final class QueueAction implements ComposeFunction<MediaController, Unit> {
    public final PlayerController controller;
    public final Object arg;
    public final byte kind;

    public QueueAction(PlayerController controller, List tracks, byte kind) {
        this.controller = controller;
        this.arg = tracks;
        this.kind = kind;
    }

    public QueueAction(Track track, byte kind) {
        this.controller = null;
        this.arg = track;
        this.kind = kind;
    }

    @Override
    public Unit invoke(MediaController player) {
        switch (kind) {
            case 1:
                setQueue(player, (List) arg);
                return Unit.INSTANCE;
            case 2: {
                Track filled = (Track) arg;
                for (int i = 0; i < player.getMediaItemCount(); i++) {
                    if (filled.trackId.equals(player.getMediaItemAt(i).mediaId)) {
                        player.replaceMediaItem(i, TrackMediaItemsKt.toMediaItem(filled));
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                List<MediaItem> items = new ArrayList<>();
                for (Object track : (List) arg) {
                    items.add(TrackMediaItemsKt.toMediaItem((Track) track));
                }
                player.addMediaItems(items);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("QueueAction kind " + kind);
        }
    }

    private void setQueue(MediaController player, List tracks) {
        MediaItem current = player.getCurrentMediaItem();
        List<MediaItem> items = new ArrayList<>(tracks.size());
        int currentIndex = -1;
        for (Object track : tracks) {
            Track t = (Track) track;
            if (currentIndex < 0 && current != null && t.trackId.equals(current.mediaId)) {
                currentIndex = items.size();
            }
            items.add(TrackMediaItemsKt.toMediaItem(t));
        }
        controller.queue = tracks;
        if (currentIndex >= 0) {
            player.setMediaItems(items, currentIndex, player.getCurrentPosition());
        } else {
            player.setMediaItems(items);
        }
    }
}
