// Stand-in for androidx.media3.session.MediaController (Media3): connects to a session service of this app
// (binding to it, which starts it) and carries each command to the session's player on the player's thread;
// the player's changes and the session's extras come back to the controller's listeners.
package androidx.media3.session;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class MediaController implements Player {
    public interface Listener {
        default void onDisconnected(MediaController controller) {}

        default void onExtrasChanged(MediaController controller, Bundle extras) {}
    }

    final MediaSession.ControllerInfo info;
    private final Context context;
    private final Listener listener;
    private final Handler handler;
    private final CopyOnWriteArrayList<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private final Player.Listener relay = new Relay();
    private MediaSession session;
    private ServiceConnection connection;
    private final SessionToken token;

    MediaController(Context context, SessionToken token, Listener listener, Looper looper) {
        this.context = context;
        this.token = token;
        this.listener = listener != null ? listener : new Listener() {};
        this.handler = new Handler(looper);
        this.info = new MediaSession.ControllerInfo(context.getPackageName(), Process.myUid(), Bundle.EMPTY);
    }

    public static final class Builder {
        private final Context context;
        private final SessionToken token;
        private Listener listener;
        private Looper looper;

        public Builder(Context context, SessionToken token) {
            this.context = context;
            this.token = token;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setApplicationLooper(Looper looper) {
            this.looper = looper;
            return this;
        }

        /** Binds to the token's service; the future gets the controller once the session lets it in. */
        public ListenableFuture<MediaController> buildAsync() {
            Looper l = looper != null ? looper : (Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
            MediaController controller = new MediaController(context, token, listener, l);
            SettableFuture<MediaController> future = SettableFuture.create();
            controller.connect(future);
            return future;
        }
    }

    private void connect(SettableFuture<MediaController> future) {
        Intent intent = new Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(token.getComponentName());
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // Media3's controller talks to the session over IPC and can connect to other apps'
                // services; this stub only reaches a service object in this process and then calls
                // the session's player directly.
                MediaSessionService service = binder instanceof MediaSessionService.LocalBinder
                        ? ((MediaSessionService.LocalBinder) binder).getService()
                        : MediaSessionService.runningService(token.getComponentName().getClassName());
                if (service == null) {
                    unbind();
                    future.setException(new SecurityException("Not a session service of this app: " + name));
                    return;
                }
                MediaSession found = service.onGetSession(info);
                if (found == null || !found.connect(MediaController.this)) {
                    unbind();
                    future.setException(new SecurityException("Session rejected the connection"));
                    return;
                }
                if (!service.isSessionAdded(found)) service.addSession(found);
                session = found;
                found.getPlayer().addListener(relay);
                future.set(MediaController.this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                sessionReleased();
            }
        };
        context.startService(intent);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            future.setException(new IllegalStateException("Could not bind to " + token.getComponentName()));
        }
    }

    private void unbind() {
        ServiceConnection c = connection;
        connection = null;
        if (c != null) {
            try {
                context.unbindService(c);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    public boolean isConnected() {
        return session != null;
    }

    public SessionToken getConnectedToken() {
        return session == null ? null : token;
    }

    public Bundle getSessionExtras() {
        return session == null ? Bundle.EMPTY : session.getSessionExtras();
    }

    private Player player() {
        MediaSession s = session;
        // Media3's controller returns default values such as STATE_IDLE from getters when it isn't
        // connected; this stub throws IllegalStateException instead.
        if (s == null) throw new IllegalStateException("MediaController is not connected");
        return s.getPlayer();
    }

    /** Runs a command on the player's thread; a controller that is no longer connected drops it. */
    private void command(Consumer<Player> action) {
        // Media3's controller throws when called from a thread other than its application
        // looper's; this stub makes no such check and accepts calls from any thread.
        MediaSession s = session;
        if (s == null) return;
        Player p = s.getPlayer();
        Looper target = p.getApplicationLooper();
        if (Looper.myLooper() == target) {
            action.accept(p);
        } else {
            new Handler(target).post(() -> {
                MediaSession now = session;
                if (now != null) action.accept(now.getPlayer());
            });
        }
    }

    private void onControllerThread(Runnable r) {
        if (Looper.myLooper() == handler.getLooper()) r.run();
        else handler.post(r);
    }

    void playerChanged(Player old, Player now) {
        old.removeListener(relay);
        now.addListener(relay);
    }

    void extrasChanged(Bundle extras) {
        onControllerThread(() -> listener.onExtrasChanged(this, extras));
    }

    void sessionReleased() {
        MediaSession s = session;
        if (s == null) return;
        session = null;
        s.getPlayer().removeListener(relay);
        unbind();
        onControllerThread(() -> listener.onDisconnected(this));
    }

    @Override
    public Looper getApplicationLooper() {
        return handler.getLooper();
    }

    @Override
    public void addListener(Player.Listener l) {
        listeners.addIfAbsent(l);
    }

    @Override
    public void removeListener(Player.Listener l) {
        listeners.remove(l);
    }

    @Override
    public void release() {
        // If the controller hasn't connected yet, this returns without unbinding, unlike Media3,
        // where release also ends a pending connection.
        MediaSession s = session;
        if (s == null) return;
        s.disconnect(this);
        session = null;
        s.getPlayer().removeListener(relay);
        unbind();
        listeners.clear();
    }

    /** Hands the player's events to the controller's listeners on the controller's thread. */
    private final class Relay implements Player.Listener {
        /**
         * Only the callbacks overridden below reach the listeners. Others, such as onTracksChanged
         * or onIsLoadingChanged, are dropped here, whereas Media3's controller reports them too.
         */
        private void each(Consumer<Player.Listener> event) {
            onControllerThread(() -> {
                for (Player.Listener l : listeners) event.accept(l);
            });
        }

        @Override public void onPlaybackStateChanged(int state) { each(l -> l.onPlaybackStateChanged(state)); }
        @Override public void onIsPlayingChanged(boolean isPlaying) { each(l -> l.onIsPlayingChanged(isPlaying)); }
        @Override public void onPlayWhenReadyChanged(boolean value, int reason) { each(l -> l.onPlayWhenReadyChanged(value, reason)); }
        @Override public void onMediaItemTransition(MediaItem item, int reason) { each(l -> l.onMediaItemTransition(item, reason)); }
        @Override public void onRepeatModeChanged(int mode) { each(l -> l.onRepeatModeChanged(mode)); }
        @Override public void onShuffleModeEnabledChanged(boolean enabled) { each(l -> l.onShuffleModeEnabledChanged(enabled)); }
        @Override public void onPlaybackParametersChanged(PlaybackParameters parameters) { each(l -> l.onPlaybackParametersChanged(parameters)); }
        @Override public void onVolumeChanged(float volume) { each(l -> l.onVolumeChanged(volume)); }
        @Override public void onPlayerError(PlaybackException error) { each(l -> l.onPlayerError(error)); }
        @Override public void onPlayerErrorChanged(PlaybackException error) { each(l -> l.onPlayerErrorChanged(error)); }
        @Override public void onTimelineChanged(Timeline timeline, int reason) { each(l -> l.onTimelineChanged(timeline, reason)); }
        @Override public void onPositionDiscontinuity(int reason) { each(l -> l.onPositionDiscontinuity(reason)); }
        @Override public void onMediaMetadataChanged(MediaMetadata metadata) { each(l -> l.onMediaMetadataChanged(metadata)); }
        @Override public void onPositionDiscontinuity(PositionInfo old, PositionInfo now, int reason) { each(l -> l.onPositionDiscontinuity(old, now, reason)); }
        @Override public void onDeviceInfoChanged(DeviceInfo info) { each(l -> l.onDeviceInfoChanged(info)); }
        @Override public void onDeviceVolumeChanged(int volume, boolean muted) { each(l -> l.onDeviceVolumeChanged(volume, muted)); }
        @Override public void onEvents(Player player, Events events) { each(l -> l.onEvents(MediaController.this, events)); }
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems) {
        command(p -> p.setMediaItems(mediaItems));
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        command(p -> p.setMediaItems(mediaItems, startIndex, startPositionMs));
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        command(p -> p.setMediaItem(mediaItem));
    }

    @Override
    public void addMediaItem(MediaItem mediaItem) {
        command(p -> p.addMediaItem(mediaItem));
    }

    @Override
    public void addMediaItems(int index, List<MediaItem> mediaItems) {
        command(p -> p.addMediaItems(index, mediaItems));
    }

    @Override
    public void addMediaItems(List<MediaItem> mediaItems) {
        command(p -> p.addMediaItems(mediaItems));
    }

    @Override
    public void moveMediaItem(int currentIndex, int newIndex) {
        command(p -> p.moveMediaItem(currentIndex, newIndex));
    }

    @Override
    public void replaceMediaItem(int index, MediaItem mediaItem) {
        command(p -> p.replaceMediaItem(index, mediaItem));
    }

    @Override
    public void removeMediaItem(int index) {
        command(p -> p.removeMediaItem(index));
    }

    @Override
    public void clearMediaItems() {
        command(p -> p.clearMediaItems());
    }

    @Override
    public void prepare() {
        command(p -> p.prepare());
    }

    @Override
    public void play() {
        // As a session takes a controller's play: an idle player (stopped) is prepared first, an ended one starts over.
        command(p -> {
            if (p.getPlaybackState() == Player.STATE_IDLE) p.prepare();
            else if (p.getPlaybackState() == Player.STATE_ENDED) p.seekToDefaultPosition();
            p.play();
        });
    }

    @Override
    public void pause() {
        command(p -> p.pause());
    }

    @Override
    public void stop() {
        command(p -> p.stop());
    }

    @Override
    public void seekTo(long positionMs) {
        command(p -> p.seekTo(positionMs));
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs) {
        command(p -> p.seekTo(mediaItemIndex, positionMs));
    }

    @Override
    public void seekToNext() {
        command(p -> p.seekToNext());
    }

    @Override
    public void seekToPrevious() {
        command(p -> p.seekToPrevious());
    }

    @Override
    public void seekToNextMediaItem() {
        command(p -> p.seekToNextMediaItem());
    }

    @Override
    public void seekToPreviousMediaItem() {
        command(p -> p.seekToPreviousMediaItem());
    }

    @Override
    public boolean hasNextMediaItem() {
        return player().hasNextMediaItem();
    }

    @Override
    public boolean hasPreviousMediaItem() {
        return player().hasPreviousMediaItem();
    }

    @Override
    public int getNextMediaItemIndex() {
        return player().getNextMediaItemIndex();
    }

    @Override
    public int getPreviousMediaItemIndex() {
        return player().getPreviousMediaItemIndex();
    }

    @Override
    public boolean getPlayWhenReady() {
        return player().getPlayWhenReady();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        command(p -> p.setPlayWhenReady(playWhenReady));
    }

    @Override
    public boolean isPlaying() {
        return player().isPlaying();
    }

    @Override
    public int getPlaybackState() {
        return player().getPlaybackState();
    }

    @Override
    public PlaybackException getPlayerError() {
        return player().getPlayerError();
    }

    @Override
    public int getRepeatMode() {
        return player().getRepeatMode();
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        command(p -> p.setRepeatMode(repeatMode));
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return player().getShuffleModeEnabled();
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        command(p -> p.setShuffleModeEnabled(shuffleModeEnabled));
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return player().getPlaybackParameters();
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        command(p -> p.setPlaybackParameters(playbackParameters));
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        command(p -> p.setPlaybackSpeed(speed));
    }

    @Override
    public float getVolume() {
        return player().getVolume();
    }

    @Override
    public void setVolume(float volume) {
        command(p -> p.setVolume(volume));
    }

    @Override
    public int getMediaItemCount() {
        return player().getMediaItemCount();
    }

    @Override
    public MediaItem getMediaItemAt(int index) {
        return player().getMediaItemAt(index);
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return player().getCurrentMediaItem();
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return player().getCurrentMediaItemIndex();
    }

    @Override
    public Timeline getCurrentTimeline() {
        return player().getCurrentTimeline();
    }

    @Override
    public long getCurrentPosition() {
        return player().getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        return player().getBufferedPosition();
    }

    @Override
    public long getDuration() {
        return player().getDuration();
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        return player().getMediaMetadata();
    }

    @Override
    public Tracks getCurrentTracks() {
        return player().getCurrentTracks();
    }

    @Override
    public long getContentPosition() {
        return player().getContentPosition();
    }

    @Override
    public long getContentBufferedPosition() {
        return player().getContentBufferedPosition();
    }

    @Override
    public long getContentDuration() {
        return player().getContentDuration();
    }

    @Override
    public int getCurrentPeriodIndex() {
        return player().getCurrentPeriodIndex();
    }

    @Override
    public long getSeekForwardIncrement() {
        return player().getSeekForwardIncrement();
    }

    @Override
    public long getSeekBackIncrement() {
        return player().getSeekBackIncrement();
    }

    @Override
    public long getMaxSeekToPreviousPosition() {
        return player().getMaxSeekToPreviousPosition();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return player().getDeviceInfo();
    }

    @Override
    public int getDeviceVolume() {
        return player().getDeviceVolume();
    }

    @Override
    public boolean isDeviceMuted() {
        return player().isDeviceMuted();
    }

    @Override
    public void seekToDefaultPosition() {
        command(p -> p.seekToDefaultPosition());
    }

    @Override
    public void seekForward() {
        command(p -> p.seekForward());
    }

    @Override
    public void seekBack() {
        command(p -> p.seekBack());
    }

    @Override
    public void setDeviceVolume(int volume) {
        command(p -> p.setDeviceVolume(volume));
    }

    @Override
    public void setDeviceVolume(int volume, int flags) {
        command(p -> p.setDeviceVolume(volume, flags));
    }

    @Override
    public void increaseDeviceVolume() {
        command(p -> p.increaseDeviceVolume());
    }

    @Override
    public void increaseDeviceVolume(int flags) {
        command(p -> p.increaseDeviceVolume(flags));
    }

    @Override
    public void decreaseDeviceVolume() {
        command(p -> p.decreaseDeviceVolume());
    }

    @Override
    public void decreaseDeviceVolume(int flags) {
        command(p -> p.decreaseDeviceVolume(flags));
    }

    @Override
    public void setDeviceMuted(boolean muted) {
        command(p -> p.setDeviceMuted(muted));
    }

    @Override
    public void setDeviceMuted(boolean muted, int flags) {
        command(p -> p.setDeviceMuted(muted, flags));
    }
}
