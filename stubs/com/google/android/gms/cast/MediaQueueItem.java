// Stand-in for com.google.android.gms.cast.MediaQueueItem (Play services): an item in a receiver's queue.
package com.google.android.gms.cast;

import org.json.JSONObject;

/**
 * Wraps one MediaInfo; itemId stays INVALID_ITEM_ID (0) until StandInReceiver.append numbers the
 * item through the package-private assignItemId.
 */
public final class MediaQueueItem {
    public static final int INVALID_ITEM_ID = 0;

    private final MediaInfo media;
    private int itemId = INVALID_ITEM_ID;
    private boolean autoplay = true;
    private double preloadTime;
    private JSONObject customData;

    MediaQueueItem(MediaInfo media) {
        this.media = media;
    }

    public MediaInfo getMedia() { return media; }

    /** The receiver numbers the items it queues. */
    void assignItemId(int itemId) { this.itemId = itemId; }
    public int getItemId() { return itemId; }
    public boolean getAutoplay() { return autoplay; }
    public double getPreloadTime() { return preloadTime; }
    public JSONObject getCustomData() { return customData; }

    public static final class Builder {
        private final MediaQueueItem item;

        public Builder(MediaInfo media) {
            item = new MediaQueueItem(media);
        }

        public Builder setAutoplay(boolean autoplay) { item.autoplay = autoplay; return this; }
        public Builder setPreloadTime(double seconds) { item.preloadTime = seconds; return this; }
        public Builder setCustomData(JSONObject customData) { item.customData = customData; return this; }

        public MediaQueueItem build() {
            return item;
        }
    }
}
