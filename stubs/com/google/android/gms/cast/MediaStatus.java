// Stand-in for com.google.android.gms.cast.MediaStatus (Play services): what a receiver reports it is doing.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.List;

public final class MediaStatus {
    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;
    public static final int PLAYER_STATE_LOADING = 5;
    public static final int IDLE_REASON_NONE = 0;
    public static final int IDLE_REASON_FINISHED = 1;
    public static final int REPEAT_MODE_REPEAT_OFF = 0;
    public static final int REPEAT_MODE_REPEAT_ALL = 1;
    public static final int REPEAT_MODE_REPEAT_SINGLE = 2;

    private final int playerState;
    private final int currentItemId;
    private final long streamPosition;
    private final List<MediaQueueItem> queueItems;
    private final int idleReason;

    public MediaStatus(int playerState, int currentItemId, long streamPosition, List<MediaQueueItem> queueItems, int idleReason) {
        this.idleReason = idleReason;
        this.playerState = playerState;
        this.currentItemId = currentItemId;
        this.streamPosition = streamPosition;
        this.queueItems = new ArrayList<>(queueItems);
    }

    public int getPlayerState() { return playerState; }
    public int getCurrentItemId() { return currentItemId; }
    public long getStreamPosition() { return streamPosition; }
    public List<MediaQueueItem> getQueueItems() { return queueItems; }

    /** Why the receiver went idle: IDLE_REASON_FINISHED after the queue's last item played to its end. */
    public int getIdleReason() { return idleReason; }

    /** The stand-in receiver loads each item as it starts it, so no item is loading ahead (INVALID_ITEM_ID). */
    public int getLoadingItemId() { return MediaQueueItem.INVALID_ITEM_ID; }

    /** The current item's media, or null when the queue holds no current item. */
    public MediaInfo getMediaInfo() {
        MediaQueueItem item = getQueueItemById(currentItemId);
        return item == null ? null : item.getMedia();
    }

    /** The queue item with [itemId], or null when the queue holds none. */
    public MediaQueueItem getQueueItemById(int itemId) {
        for (MediaQueueItem item : queueItems) {
            if (item.getItemId() == itemId) return item;
        }
        return null;
    }
}
