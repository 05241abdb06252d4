// Stand-in for com.google.android.gms.cast.MediaQueueData (Play services): a queue to load on a receiver.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder fills and returns one object; setItems copies the list, so the caller's later changes
 * don't reach it.
 */
public final class MediaQueueData {
    private List<MediaQueueItem> items = new ArrayList<>();
    private int startIndex;
    private long startTime;
    private int repeatMode;

    public List<MediaQueueItem> getItems() { return items; }
    public int getStartIndex() { return startIndex; }
    public long getStartTime() { return startTime; }
    public int getRepeatMode() { return repeatMode; }

    public static final class Builder {
        private final MediaQueueData data = new MediaQueueData();

        public Builder setItems(List<MediaQueueItem> items) { data.items = new ArrayList<>(items); return this; }
        public Builder setStartIndex(int startIndex) { data.startIndex = startIndex; return this; }
        public Builder setStartTime(long startTime) { data.startTime = startTime; return this; }
        public Builder setRepeatMode(int repeatMode) { data.repeatMode = repeatMode; return this; }

        public MediaQueueData build() {
            return data;
        }
    }
}
