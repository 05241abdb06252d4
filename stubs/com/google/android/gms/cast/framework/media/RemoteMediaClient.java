// Stand-in for com.google.android.gms.cast.framework.media.RemoteMediaClient (Play services): controls media on
// a receiver. With no receiver behind it, every request completes with a "no receiver" status.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteMediaClient {
    public interface MediaChannelResult extends Result {
        JSONObject getCustomData();
    }

    public abstract static class Callback {
        public void onStatusUpdated() {}
        public void onQueueStatusUpdated() {}
        public void onMetadataUpdated() {}
    }

    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();

    public void registerCallback(Callback callback) {
        callbacks.addIfAbsent(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** No receiver reports a status here. */
    public MediaStatus getMediaStatus() {
        return null;
    }

    public long getStreamDuration() {
        return 0;
    }

    public long getApproximateStreamPosition() {
        return 0;
    }

    public boolean isPlaying() {
        return false;
    }

    private static PendingResult<MediaChannelResult> noReceiver() {
        BasePendingResult<MediaChannelResult> pending = new BasePendingResult<>();
        Status status = new Status(Status.NO_RECEIVER, "No receiver is connected");
        pending.setResult(new MediaChannelResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public JSONObject getCustomData() {
                return null;
            }
        });
        return pending;
    }

    public PendingResult<MediaChannelResult> load(MediaLoadRequestData request) {
        return noReceiver();
    }

    public PendingResult<MediaChannelResult> play() {
        return noReceiver();
    }

    public PendingResult<MediaChannelResult> pause() {
        return noReceiver();
    }

    public PendingResult<MediaChannelResult> seek(MediaSeekOptions options) {
        return noReceiver();
    }

    public PendingResult<MediaChannelResult> queueRemoveItems(int[] itemIds, JSONObject customData) {
        return noReceiver();
    }

    public PendingResult<MediaChannelResult> queueAppendItem(MediaQueueItem item, JSONObject customData) {
        return noReceiver();
    }

    public PendingResult<MediaChannelResult> queueSetRepeatMode(int repeatMode, JSONObject customData) {
        return noReceiver();
    }

    public PendingResult<MediaChannelResult> queueJumpToItem(int itemId, JSONObject customData) {
        return noReceiver();
    }
}
