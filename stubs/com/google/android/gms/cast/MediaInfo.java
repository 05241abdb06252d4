// Stand-in for com.google.android.gms.cast.MediaInfo (Play services): one item a receiver can load.
package com.google.android.gms.cast;

import org.json.JSONObject;

/**
 * Holds an item's fields, set through Builder, which writes into one MediaInfo and returns that
 * same object from build, so later setter calls still change it.
 */
public final class MediaInfo {
    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;

    private final String contentId;
    private int streamType = STREAM_TYPE_NONE;
    private String contentType;
    private MediaMetadata metadata;
    private long streamDuration = -1;
    private JSONObject customData;

    MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() { return contentId; }
    public int getStreamType() { return streamType; }
    public String getContentType() { return contentType; }
    public MediaMetadata getMetadata() { return metadata; }
    public long getStreamDuration() { return streamDuration; }
    public JSONObject getCustomData() { return customData; }

    public static final class Builder {
        private final MediaInfo info;

        public Builder(String contentId) {
            info = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) { info.streamType = streamType; return this; }
        public Builder setContentType(String contentType) { info.contentType = contentType; return this; }
        public Builder setMetadata(MediaMetadata metadata) { info.metadata = metadata; return this; }
        public Builder setStreamDuration(long duration) { info.streamDuration = duration; return this; }
        public Builder setCustomData(JSONObject customData) { info.customData = customData; return this; }

        public MediaInfo build() {
            return info;
        }
    }
}
