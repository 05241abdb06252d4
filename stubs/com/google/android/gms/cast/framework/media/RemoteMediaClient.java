// Stand-in for com.google.android.gms.cast.framework.media.RemoteMediaClient (Play services): controls media on
// a receiver: the stand-in receiver it was built for, else none, and every request completes with a "no receiver" status.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.StandInReceiver;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteMediaClient {
    public interface MediaChannelResult extends Result {
        JSONObject getCustomData();
    }

    public abstract static class Callback implements app.core.MediaStatusListener {
        public void onStatusUpdated() {}
        public void onQueueStatusUpdated() {}
        public void onMetadataUpdated() {}
    }

    /** The registered callbacks (a request's pending result tells them it is being sent). */
    public final CopyOnWriteArrayList<app.core.MediaStatusListener> listeners = new CopyOnWriteArrayList<>();
    /** Listeners of Play services' older listener interface, which nothing here implements: always empty. */
    public final List<Object> queue = Collections.emptyList();
    /** Held while a request is sent. */
    public final Object lock = new Object();
    private final StandInReceiver receiver;

    public RemoteMediaClient() {
        this(null);
    }

    public RemoteMediaClient(StandInReceiver receiver) {
        this.receiver = receiver;
        if (receiver != null) {
            receiver.senders.add(this::statusChanged);
        }
    }

    /** Tells the callbacks that the receiver's status (and queue) changed. */
    private void statusChanged() {
        for (app.core.MediaStatusListener callback : listeners) {
            callback.onStatusUpdated();
            callback.onQueueStatusUpdated();
        }
    }

    public void registerCallback(Callback callback) {
        listeners.addIfAbsent(callback);
    }

    public void unregisterCallback(Callback callback) {
        listeners.remove(callback);
    }

    public MediaStatus getMediaStatus() {
        return receiver == null ? null : receiver.status();
    }

    public long getStreamDuration() {
        return receiver == null ? 0 : receiver.duration();
    }

    public long getApproximateStreamPosition() {
        return receiver == null ? 0 : receiver.position();
    }

    public boolean isPlaying() {
        MediaStatus status = getMediaStatus();
        return status != null && status.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    /** Runs the request on the receiver, then completes with success and tells the callbacks on the main thread. */
    private PendingResult<MediaChannelResult> sent(Runnable request) {
        if (receiver == null) return noReceiver();
        request.run();
        BasePendingResult<MediaChannelResult> pending = new BasePendingResult<>();
        pending.setResult(new MediaChannelResult() {
            @Override
            public Status getStatus() {
                return Status.RESULT_SUCCESS;
            }

            @Override
            public JSONObject getCustomData() {
                return null;
            }
        });
        new android.os.Handler(android.os.Looper.getMainLooper()).post(this::statusChanged);
        return pending;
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

    /** Asks the receiver for its status; the stand-in's status is always current, so the callbacks hear it at once. */
    public PendingResult<MediaChannelResult> requestStatus() {
        return sent(() -> { });
    }

    public PendingResult<MediaChannelResult> load(MediaLoadRequestData request) {
        return sent(() -> receiver.load(request));
    }

    public PendingResult<MediaChannelResult> play() {
        return sent(() -> receiver.play());
    }

    public PendingResult<MediaChannelResult> pause() {
        return sent(() -> receiver.pause());
    }

    public PendingResult<MediaChannelResult> seek(MediaSeekOptions options) {
        return sent(() -> receiver.seek(options.getPosition()));
    }

    public PendingResult<MediaChannelResult> queueRemoveItems(int[] itemIds, JSONObject customData) {
        return sent(() -> receiver.remove(itemIds));
    }

    public PendingResult<MediaChannelResult> queueAppendItem(MediaQueueItem item, JSONObject customData) {
        return sent(() -> receiver.append(item));
    }

    public PendingResult<MediaChannelResult> queueSetRepeatMode(int repeatMode, JSONObject customData) {
        return sent(() -> receiver.repeat(repeatMode));
    }

    public PendingResult<MediaChannelResult> queueJumpToItem(int itemId, JSONObject customData) {
        return sent(() -> receiver.jump(itemId));
    }
}
