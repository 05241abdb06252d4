package app.core;

import app.core.dx1;
import app.core.i84;
import app.core.j75;
import app.core.k34;
import app.core.ly6;
import app.core.p57;
import app.core.u14;
import app.core.um5;

import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import app.aether.firebase.FirebaseBridge;
import app.aether.player.PlaybackService;

import java.util.ArrayList;

// Player events forwarded to the PlaybackService (persist, auto-mix, cast, retry).
public final class PlaybackListener2 implements PlayerEventListener {
    public final PlaybackService service;
    public PlaybackListener2(PlaybackService service) { this.service = service; }

    @Override public void onMediaItemTransition(int reason) {
        service.saveSoon();
        CastPlayer cast = service.cast;
        if (cast == null) { LayoutHelper.throwLateinit("cast"); throw null; }
        if (cast.active) {
            um5 remote = cast.remoteMedia;
            if (remote != null) {
                CastPlayer.Companion.getClass();
                int mode = reason == 1 ? 2 : 0;
                CloseUtil.checkOnMainThread();
                if (!remote.s()) {
                    um5.r();
                } else {
                    um5.t(new RemoteTask(remote, mode, (byte) 0));
                }
            }
        }
        if (reason == 0) { service.suggestedAfter = null; service.topUp(); }
    }
    @Override public void onPlayerError(PlaybackError error) {
        // Recovers by re-resolving the stream, re-seeking and re-preparing; at most 3 attempts per item within a minute.
        error.getClass();
        u14 mi = ((dx1) service.getPlayer()).K0();
        if (mi != null) {
            String id = mi.a_3;
            long now = SystemClock.elapsedRealtime();
            p57 prev = service.retried;
            p57 recent = (prev != null && LayoutHelper.equalsNullSafe(prev.a_3, id) && (now - ((Number) prev.c).longValue()) < 60000L) ? prev : null;
            int count = recent != null ? ((Number) recent.b).intValue() : 0;
            if (count < 3) {
                service.retried = new p57(id, count + 1, now);
                Log.w("AETHER", CanvasState.concat("playback failed (", error.getErrorName(), "); recovering ", id, ", attempt ") + (count + 1), error);
                try {
                    // Reports through FirebaseBridge.recordError, looked up reflectively.
                    FirebaseBridge.INSTANCE.getClass().getMethod("recordError", String.class, String.class, Throwable.class).invoke(null, "PlaybackRecovery", error.getErrorName() + ": " + id, error);
                } catch (Throwable e) { /* reporting is best-effort */ }
                AetherEnv env = service.env;
                if (env == null) { LayoutHelper.throwLateinit("env"); throw null; }
                id.getClass();
                env.invalidate_0_u0iew(id);
                long pos = ((dx1) service.getPlayer()).I0();
                boolean playing = ((dx1) service.getPlayer()).m();
                PaintLayer player = service.getPlayer();
                int idx = ((dx1) service.getPlayer()).l0();
                ((dx1) player).j1(idx, pos, false);
                ((dx1) service.getPlayer()).a();
                if (playing) ((dx1) service.getPlayer()).R(true);
            }
        }
    }
    @Override public void onShuffleModeEnabledChanged(boolean enabled) { if (!enabled) service.saveSoon(); }
    @Override public void onLoadingChanged(boolean loading) { service.saveSoon(); }
    @Override public void onMediaItemTimeline(ly6 timeline, int reason) {
        timeline.getClass();
        service.saveSoon();
        service.publishWidget();
        CastPlayer cast = service.cast;
        if (cast == null) { LayoutHelper.throwLateinit("cast"); throw null; }
        cast.scheduleStatusUpdate();
        if (reason == 0) { CollectionUtils.launch(service.scope, null, new SuspendTask(service, null, (byte) 5), 3); }
    }
    @Override public void onPositionDiscontinuityChanged(int reason, j75 oldPosition, j75 newPosition) {
        oldPosition.getClass();
        newPosition.getClass();
        if (reason == 1) {
            String toKey = service.pendingCopy;
            if (toKey != null) PlaybackService._access$switchToCopy_Gwz4NcY(service, toKey, ((dx1) service.getPlayer()).I0());
        }
    }

    @Override public void onAudioSessionStatus(int sessionId, boolean opened) {
        service.publishWidget();
        if (!opened) { String toKey = service.pendingCopy; if (toKey != null) PlaybackService._access$switchToCopy_Gwz4NcY(service, toKey, ((dx1) service.getPlayer()).I0()); }
        if (opened) {
            CastPlayer cast = service.cast;
            if (cast == null) { LayoutHelper.throwLateinit("cast"); throw null; }
            if (cast.active) {
                CastPlayer castNow = service.cast;
                if (castNow == null) { LayoutHelper.throwLateinit("cast"); throw null; }
                PaintLayer player = service.getPlayer();
                player.getClass();
                if (castNow.active) {
                    ((dx1) player).R(false);
                    castNow.play();
                    return;
                }
            }
        }
    }

    @Override public void onPlayerStateChanged(int playbackState, u14 mediaItem) {
        String prevId = service.currentTrackId;
        String newId = mediaItem != null ? mediaItem.a_3 : null;
        if ((Boolean) SleepTimer.isRunning.getValue() && (playbackState == 1 || playbackState == 0)) {
            service.sleepNow();
        }
        // Start auto-mix when an idle/ended transition lands on a different track and no mix is pending.
        if ((playbackState == 1 || playbackState == 0) && prevId != null && newId != null
                && !prevId.equals(newId) && AutomixState.current.state.getValue() == null) {
            Crossfader crossfader = service.crossfader;
            if (crossfader == null) { LayoutHelper.throwLateinit("crossfader"); throw null; }
            if (crossfader.state == CrossfadeState.IDLE) {
                LayoutProvider mixScope = service.scope;
                mixScope.getClass();
                DeferredFetch mixJob = AutomixState.job;
                if (mixJob != null) { mixJob.cancel(null); }
                AutomixState.job = CollectionUtils.launch(mixScope, null, new HighlightPulse(prevId, newId, null, (byte) 1), 3);
            }
        }
        service.songChanged(mediaItem);
        service.publishWidget();
        CastPlayer cast = service.cast;
        if (cast == null) { LayoutHelper.throwLateinit("cast"); throw null; }
        if (cast.active && mediaItem != null) {
            String id = mediaItem.a_3;
            um5 rm = cast.remoteMedia;
            if (rm != null) {
                i84 status = rm.d();
                k34 current = status != null ? status.d(status.c) : null;
                String curId = current != null ? CastPlayer.getMediaId(current) : null;
                if (LayoutHelper.equalsNullSafe(id, curId)) {
                    if (playbackState == 3) cast.scheduleStatusUpdate();
                } else {
                    i84 status2 = rm.d();
                    ArrayList queue = status2 != null ? status2.N : null;
                    k34 match = null;
                    if (queue != null) {
                        for (Object item : queue) { k34 q = (k34) item; q.getClass(); if (LayoutHelper.equalsNullSafe(CastPlayer.getMediaId(q), id)) { match = q; break; } }
                    }
                    if (match != null && !cast.loading) {
                        cast.paused = true;
                        cast.idle = false;
                        cast.positionMs = 0L;
                        long now = SystemClock.elapsedRealtime();
                        cast.lastPositionTime = now;
                        cast.loadWatchdog.arm(now, 10000L, mediaItem.a_3);
                        int matchIdx = match.b;
                        CloseUtil.checkOnMainThread();
                        if (!rm.s()) {
                            um5.r();
                        } else {
                            um5.t(new RemoteTask(rm, matchIdx, (byte) 1));
                        }
                        PlayerCallback notify = cast.uiCallback;
                        if (notify != null) notify.notifyStateChanged();
                    } else {
                        cast.startLoad(mediaItem, 0L, true);
                    }
                }
            }
        }
    }

    @Override public void onRenderedFirstFrame(int state) {
        if (state == 4) SleepTimer.reset();
        service.publishWidget();
    }
    @Override public void onPlaylistMetadataChanged(PlaylistMetadata metadata) {
        metadata.getClass();
        // Refreshes the bit-perfect route on API 34+.
        if (Build.VERSION.SDK_INT >= 34) {
            BitPerfectRouter router = service.bitPerfect instanceof BitPerfectRouter ? (BitPerfectRouter) service.bitPerfect : null;
            if (router != null) router.updateRoute();
        }
    }
}
