/*
 * Reacts to player callbacks by calling back into PlaybackService. Most events schedule a state
 * save or refresh the widget. While a cast session is active, the TV is kept in step with the
 * repeat mode, the play state and the current item. Playback errors trigger in-place recovery,
 * limited through the service's RetryState. Item transitions may start an auto-mix job, held in
 * AutomixState.job, and may fire the song-end sleep timer. The service's cast, env and crossfader
 * fields must be set before events arrive; a null one throws through LayoutHelper.throwLateinit.
 */
package app.core;

import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlayer;

import app.aether.firebase.FirebaseBridge;
import app.aether.player.PlaybackService;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

// Player events forwarded to the PlaybackService (persist, auto-mix, cast, retry).
public final class PlaybackListener2 implements Player.Listener {
    public final PlaybackService service;
    public PlaybackListener2(PlaybackService service) { this.service = service; }

    @Override public void onRepeatModeChanged(int reason) {
        service.saveSoon();
        CastPlayer cast = service.cast;
        // throwLateinit throws, so the throw null only ends the flow. saveSoon has already run,
        // but nothing after this line runs.
        if (cast == null) { LayoutHelper.throwLateinit("cast"); throw null; }
        if (cast.getActive()) {
            RemoteMediaClient remote = cast.getRemoteMedia();
            if (remote != null) {
                // Repeat-one is mirrored on the TV as its single-item repeat; anything else as off.
                int mode = reason == 1 ? MediaStatus.REPEAT_MODE_REPEAT_SINGLE : MediaStatus.REPEAT_MODE_REPEAT_OFF;
                remote.queueSetRepeatMode(mode, null);
            }
        }
        // Only repeat mode 0 clears suggestedAfter and calls topUp; other modes leave both
        // untouched.
        if (reason == 0) { service.setSuggestedAfter(null); service.topUp(); }
    }
    @Override public void onPlayerError(PlaybackException error) {
        // Recovers by re-resolving the stream, re-seeking and re-preparing; at most 3 attempts per item within a minute.
        error.getClass();
        // With no current item there is nothing to recover, and the error is dropped.
        MediaItem mi = service.getPlayer().getCurrentMediaItem();
        if (mi != null) {
            String id = mi.mediaId;
            long now = SystemClock.elapsedRealtime();
            RetryState prev = service.getRetried();
            // An earlier record counts only for the same media id and within 60000 ms of its last
            // attempt; otherwise counting restarts at 0. Example: a failure 20 s after attempt 2
            // of the same id gives count 2, which is recorded as attempt 3. A further failure
            // within the minute gives count 3 and is skipped.
            RetryState recent = (prev != null && LayoutHelper.equalsNullSafe(prev.id, id) && (now - prev.atMs) < 60000L) ? prev : null;
            int count = recent != null ? recent.attempts : 0;
            if (count < 3) {
                // The new record is stored before recovery starts, so a failure during the
                // re-prepare sees the raised count.
                service.setRetried(new RetryState(id, count + 1, now));
                Log.w("AETHER", "playback failed (" + error.getErrorCodeName() + "); recovering " + id + ", attempt " + (count + 1), error);
                try {
                    // Reports through FirebaseBridge.recordError, looked up reflectively.
                    FirebaseBridge.INSTANCE.getClass().getMethod("recordError", String.class, String.class, Throwable.class).invoke(null, "PlaybackRecovery", error.getErrorCodeName() + ": " + id, error);
                } catch (Throwable e) { /* reporting is best-effort */ }
                AetherEnv env = service.env;
                if (env == null) { LayoutHelper.throwLateinit("env"); throw null; }
                id.getClass();
                env.invalidate(new TrackId(id));
                // Position and playWhenReady are read before seeking so the item resumes where it
                // failed, and resumes playing only if it was playing.
                long pos = service.getPlayer().getCurrentPosition();
                boolean playing = service.getPlayer().getPlayWhenReady();
                ExoPlayer player = service.getPlayer();
                int idx = service.getPlayer().getCurrentMediaItemIndex();
                player.seekTo(idx, pos);
                service.getPlayer().prepare();
                if (playing) service.getPlayer().setPlayWhenReady(true);
            }
        }
    }
    /**
     * Saves only when playback stops, not when it starts.
     */
    @Override public void onIsPlayingChanged(boolean enabled) { if (!enabled) service.saveSoon(); }
    @Override public void onShuffleModeEnabledChanged(boolean loading) { service.saveSoon(); }
    @Override public void onTimelineChanged(Timeline timeline, int reason) {
        timeline.getClass();
        service.saveSoon();
        service.publishWidget();
        CastPlayer cast = service.cast;
        if (cast == null) { LayoutHelper.throwLateinit("cast"); throw null; }
        cast.scheduleStatusUpdate();
        // Timeline reason 0 is Media3's playlist-changed reason, and only then is SuspendTask kind
        // 5 launched in the service scope.
        if (reason == 0) { CollectionUtils.launch(service.getScope(), null, new SuspendTask(service, null, (byte) 5), 3); }
    }
    @Override public void onPositionDiscontinuity(int reason) {
        // Position-discontinuity reason 1 is Media3's seek. After a seek, any pending copy of the
        // track is switched to at the new position.
        if (reason == 1) {
            TrackId toKey = service.getPendingCopy();
            if (toKey != null) service.switchToCopy(toKey, service.getPlayer().getCurrentPosition());
        }
    }

    @Override public void onPlayWhenReadyChanged(boolean opened, int sessionId) {
        service.publishWidget();
        // When play is no longer requested, any pending copy is switched to at the current
        // position.
        if (!opened) { TrackId toKey = service.getPendingCopy(); if (toKey != null) service.switchToCopy(toKey, service.getPlayer().getCurrentPosition()); }
        // If play is requested while casting, local playback is turned back off and the TV is told
        // to play instead, so only one device plays.
        if (opened) {
            CastPlayer cast = service.cast;
            if (cast == null) { LayoutHelper.throwLateinit("cast"); throw null; }
            if (cast.getActive()) {
                CastPlayer castNow = service.cast;
                if (castNow == null) { LayoutHelper.throwLateinit("cast"); throw null; }
                ExoPlayer player = service.getPlayer();
                player.getClass();
                if (castNow.getActive()) {
                    player.setPlayWhenReady(false);
                    castNow.play();
                    return;
                }
            }
        }
    }

    @Override public void onMediaItemTransition(MediaItem mediaItem, int playbackState) {
        String prevId = service.getCurrentTrackId();
        String newId = mediaItem != null ? mediaItem.mediaId : null;
        // The second parameter is Media3's transition reason: 0 is repeat and 1 is automatic, so
        // the previous item played to its end. Only then does the song-end sleep timer fire.
        if (SleepTimer.atSongEnd.getValue() && (playbackState == 1 || playbackState == 0)) {
            service.sleepNow();
        }
        // Start auto-mix when an idle/ended transition lands on a different track and no mix is pending.
        if ((playbackState == 1 || playbackState == 0) && prevId != null && newId != null
                && !prevId.equals(newId) && AutomixState.current.state.getValue() == null) {
            Crossfader crossfader = service.getCrossfader();
            if (crossfader == null) { LayoutHelper.throwLateinit("crossfader"); throw null; }
            // A new mix starts only when the crossfader is idle. The previous job is cancelled
            // first, so at most one job started here is running.
            if (crossfader.getState() == CrossfadeState.IDLE) {
                CoroutineScope mixScope = service.getScope();
                mixScope.getClass();
                Job mixJob = AutomixState.job;
                if (mixJob != null) { mixJob.cancel((java.util.concurrent.CancellationException) null); }
                AutomixState.job = CollectionUtils.launch(mixScope, null, new HighlightPulse(prevId, newId, null, (byte) 1), 3);
            }
        }
        // A new queue (reason 3, playlist changed) no longer holds the songs radio added after this one.
        if (playbackState == 3) service.setSuggestedAfter(null);
        // songChanged and the widget refresh run on every transition, including one to a null
        // item.
        service.songChanged(mediaItem);
        service.publishWidget();
        CastPlayer cast = service.cast;
        if (cast == null) { LayoutHelper.throwLateinit("cast"); throw null; }
        // If the TV's current item already has this id, only a playlist-change transition
        // refreshes status. Otherwise the item is looked up in the TV queue and jumped to, or
        // loaded afresh.
        if (cast.getActive() && mediaItem != null) {
            String id = mediaItem.mediaId;
            RemoteMediaClient rm = cast.getRemoteMedia();
            if (rm != null) {
                MediaStatus status = rm.getMediaStatus();
                MediaQueueItem current = status != null ? status.getQueueItemById(status.getCurrentItemId()) : null;
                String curId = current != null ? CastPlayer.Companion.getMediaId(current) : null;
                if (LayoutHelper.equalsNullSafe(id, curId)) {
                    if (playbackState == 3) cast.scheduleStatusUpdate();
                } else {
                    MediaStatus status2 = rm.getMediaStatus();
                    List<MediaQueueItem> queue = status2 != null ? status2.getQueueItems() : null;
                    MediaQueueItem match = null;
                    if (queue != null) {
                        for (MediaQueueItem q : queue) { q.getClass(); if (LayoutHelper.equalsNullSafe(CastPlayer.Companion.getMediaId(q), id)) { match = q; break; } }
                    }
                    if (match != null && !cast.getLoading()) {
                        // The TV already holds the item: it is jumped to, and plays it (the item autoplays), with a 10 s watchdog.
                        cast.setPlayWhenReady(true);
                        // Local cast state is reset to position 0, with the time stamped, before
                        // the TV confirms the jump.
                        cast.setLastStateUpdate(false);
                        cast.setPositionMs(0L);
                        long now = SystemClock.elapsedRealtime();
                        cast.setLastPositionTime(now);
                        cast.getLoadWatchdog().update(now, 10000L, mediaItem.mediaId);
                        int matchIdx = match.getItemId();
                        rm.queueJumpToItem(matchIdx, null);
                        CastDeck notify = cast.getUiCastDeck();
                        if (notify != null) notify.notifyStateChanged();
                    } else {
                        // No queued match, or a load already running: the item is loaded on the TV
                        // from position 0.
                        cast.startLoad(mediaItem, 0L, true);
                    }
                }
            }
        }
    }

    @Override public void onPlaybackStateChanged(int state) {
        // State 4 is Media3's STATE_ENDED, the only state that calls SleepTimer.a.
        if (state == 4) SleepTimer.a();
        service.publishWidget();
    }
    @Override public void onMediaMetadataChanged(MediaMetadata metadata) {
        metadata.getClass();
        // Refreshes the bit-perfect route on API 34+.
        if (Build.VERSION.SDK_INT >= 34) {
            // A getBitPerfect value of any other type is ignored.
            BitPerfectRouter router = service.getBitPerfect() instanceof BitPerfectRouter ? (BitPerfectRouter) service.getBitPerfect() : null;
            if (router != null) router.refresh();
        }
    }
}
