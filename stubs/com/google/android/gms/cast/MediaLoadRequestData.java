// Stand-in for com.google.android.gms.cast.MediaLoadRequestData (Play services): a load request for a receiver.
package com.google.android.gms.cast;

/**
 * Builder fills and returns one object; autoplay is true and playbackRate 1.0 unless they are set.
 */
public final class MediaLoadRequestData {
    private MediaQueueData queueData;
    private boolean autoplay = true;
    private long currentTime;
    private double playbackRate = 1.0;

    public MediaQueueData getQueueData() { return queueData; }
    public boolean getAutoplay() { return autoplay; }
    public long getCurrentTime() { return currentTime; }
    public double getPlaybackRate() { return playbackRate; }

    public static final class Builder {
        private final MediaLoadRequestData data = new MediaLoadRequestData();

        public Builder setQueueData(MediaQueueData queueData) { data.queueData = queueData; return this; }
        public Builder setAutoplay(Boolean autoplay) { data.autoplay = autoplay; return this; }
        public Builder setCurrentTime(long currentTime) { data.currentTime = currentTime; return this; }
        public Builder setPlaybackRate(double rate) { data.playbackRate = rate; return this; }

        public MediaLoadRequestData build() {
            return data;
        }
    }
}
