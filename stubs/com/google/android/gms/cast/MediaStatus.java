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
    public static final int REPEAT_MODE_REPEAT_OFF = 0;
    public static final int REPEAT_MODE_REPEAT_ALL = 1;
    public static final int REPEAT_MODE_REPEAT_SINGLE = 2;

    private final int playerState;
    private final int currentItemId;
    private final long streamPosition;
    private final List<MediaQueueItem> queueItems;

    public MediaStatus(int playerState, int currentItemId, long streamPosition, List<MediaQueueItem> queueItems) {
        this.playerState = playerState;
        this.currentItemId = currentItemId;
        this.streamPosition = streamPosition;
        this.queueItems = new ArrayList<>(queueItems);
    }

    public int getPlayerState() { return playerState; }
    public int getCurrentItemId() { return currentItemId; }
    public long getStreamPosition() { return streamPosition; }
    public List<MediaQueueItem> getQueueItems() { return queueItems; }

    /** The queue item with [itemId], or null when the queue holds none. */
    public MediaQueueItem getQueueItemById(int itemId) {
        for (MediaQueueItem item : queueItems) {
            if (item.getItemId() == itemId) return item;
        }
        return null;
    }
}
