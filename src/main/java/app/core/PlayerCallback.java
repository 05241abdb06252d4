/*
 * Each overridden control or query checks castController.getActive() and, while a Cast session is
 * active, serves the call from the CastPlayer or the CastPlayer.Companion volume helpers instead
 * of the wrapped ExoPlayer; otherwise it falls back to the ForwardingPlayer behaviour. Listeners
 * are held in a local set as well as registered with the wrapped player, so the notify methods can
 * push Cast-derived state to the same listeners. The constructor hands this object to
 * castController through setUiCastDeck. Cached playWhenReady, playbackState and isPlaying let
 * notifyStateChanged send callbacks only for values that differ from the last report. Cast volume
 * is a 0-to-1 gain, shown to callers as a 0-100 percentage.
 */
package app.core;

import android.util.SparseBooleanArray;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.concurrent.CopyOnWriteArraySet;

// Player decorator that routes controls to the Cast session while it is active
// and reports the Cast state to the registered listeners.
public final class PlayerCallback extends ForwardingPlayer implements CastDeck
{
    /**
     * Returned by getDeviceInfo while casting: remote playback with a 0-100 volume range, matching
     * the percentage getDeviceVolume returns then.
     */
    public static final DeviceInfo DEFAULT_PARAMETERS;

    public final CastPlayer castController;
    /**
     * Mirrors the listeners passed to addListener; the notify methods iterate it, and because a
     * copy-on-write set iterates a snapshot, a listener may add or remove listeners during a
     * callback without disturbing the loop.
     */
    public final CopyOnWriteArraySet<Player.Listener> listeners;
    /**
     * Last values reported by notifyStateChanged; only the constructor and that method write them.
     */
    public boolean playWhenReady;
    public int playbackState;
    public boolean isPlaying;

    static
    {
        DeviceInfo.Builder b = new DeviceInfo.Builder(DeviceInfo.PLAYBACK_TYPE_REMOTE);
        b.minVolume = 0;
        b.maxVolume = 100;
        DEFAULT_PARAMETERS = b.build();
    }

    /**
     * Wraps the service's ExoPlayer, whose state seeds the cached values.
     */
    public PlayerCallback(ExoPlayer wrapped, CastPlayer castController)
    {
        super(wrapped);
        this.castController = castController;
        this.listeners = new CopyOnWriteArraySet<>();
        ExoPlayer audioDeck = wrapped;
        // Seeding the cached state means the first notifyStateChanged reports only real
        // changes.
        this.playWhenReady = audioDeck.getPlayWhenReady();
        this.playbackState = audioDeck.getPlaybackState();
        this.isPlaying = audioDeck.isPlaying();
        // Runs after the fields above are set, so anything castController does with this deck
        // already finds the cached state and listener set in place.
        castController.setUiCastDeck(this);
    }

    @Override
    public final long getBufferedPosition()
    {
        // While casting no separate buffer figure is available, so the buffered position equals
        // the Cast playback position.
        return this.castController.getActive() ? this.castController.getPosition() : (this.player).getBufferedPosition();
    }

    @Override
    public final void setDeviceMuted(boolean muted, int flags)
    {
        // While casting, mute requests are dropped; isDeviceMuted then reports false.
        if(!this.castController.getActive())
        {
            super.setDeviceMuted(muted, flags);
        }
    }

    @Override
    public final void setDeviceVolume(int percentage)
    {
        if(this.castController.getActive())
        {
            // Converts the 0-100 percentage to Cast gain, e.g. 40 becomes 0.4.
            CastPlayer.Companion.setVolume(((float)percentage) / 100.0f);
            return;
        }
        super.setDeviceVolume(percentage);
    }

    @Override
    public final DeviceInfo getDeviceInfo()
    {
        return this.castController.getActive() ? DEFAULT_PARAMETERS : (this.player).getDeviceInfo();
    }

    @Override
    public final void decreaseDeviceVolume()
    {
        if(this.castController.getActive())
        {
            // Steps by 0.05 of the gain range, i.e. five percentage points.
            this.adjustCastVolume(-0.05f);
            return;
        }
        super.decreaseDeviceVolume();
    }

    @Override
    public final void removeListener(Player.Listener listener)
    {
        // Removed from both the local set and the wrapped player, undoing both registrations made
        // by addListener.
        this.listeners.remove(listener);
        super.removeListener(listener);
    }

    @Override
    public final void setDeviceVolume(int volume, int flags)
    {
        if(this.castController.getActive())
        {
            CastPlayer.Companion.setVolume(((float)volume) / 100.0f);
            return;
        }
        super.setDeviceVolume(volume, flags);
    }

    @Override
    public final void seekForward()
    {
        if(this.castController.getActive())
        {
            CastPlayer castController = this.castController;
            // Target is the Cast position plus the wrapped player's forward increment, e.g. 30000
            // ms + 15000 ms seeks the Cast item to 45000 ms.
            castController.seekTo(castController.getPosition() + (this.player).getSeekForwardIncrement());
            return;
        }
        super.seekForward();
    }

    @Override
    public final void seekBack()
    {
        if(this.castController.getActive())
        {
            CastPlayer castController = this.castController;
            // Subtracts the wrapped player's back increment from the Cast position, e.g. 20000 ms
            // - 5000 ms seeks to 15000 ms.
            castController.seekTo(castController.getPosition() - (this.player).getSeekBackIncrement());
            return;
        }
        super.seekBack();
    }

    @Override
    public final void increaseDeviceVolume(int flags)
    {
        if(this.castController.getActive())
        {
            this.adjustCastVolume(0.05f);
            return;
        }
        super.increaseDeviceVolume(flags);
    }

    @Override
    public final void pause()
    {
        if(this.castController.getActive())
        {
            this.castController.pause();
            return;
        }
        super.pause();
    }

    @Override
    public final long getCurrentPosition()
    {
        return this.castController.getActive() ? this.castController.getPosition() : (this.player).getCurrentPosition();
    }

    @Override
    public final void seekTo(long positionMs)
    {
        if(this.castController.getActive())
        {
            this.castController.seekTo(positionMs);
            return;
        }
        super.seekTo(positionMs);
    }

    @Override
    public final void setVolume(float gain)
    {
        if(this.castController.getActive())
        {
            // The gain goes through unscaled, unlike the percentage overloads of setDeviceVolume.
            CastPlayer.Companion.setVolume(gain);
            return;
        }
        super.setVolume(gain);
    }

    @Override
    public final void seekToPrevious()
    {
        Player exoPlayer = this.player;
        if(!this.castController.getActive())
        {
            super.seekToPrevious();
            return;
        }
        CastPlayer castController = this.castController;
        // Near the start of the Cast item (position at most the wrapped player's
        // max-seek-to-previous position) with an earlier item available, the wrapped player moves
        // to that item; otherwise the Cast item restarts at 0. E.g. with a 3000 ms limit, position
        // 2000 goes to the previous item and position 10000 seeks to 0.
        if(castController.getPosition() <= exoPlayer.getMaxSeekToPreviousPosition() && exoPlayer.hasPreviousMediaItem())
        {
            exoPlayer.seekToPreviousMediaItem();
            return;
        }
        castController.seekTo(0L);
    }

    @Override
    public final void setPlayWhenReady(boolean playWhenReady)
    {
        if(this.castController.getActive())
        {
            // playWhenReady is mapped onto Cast play and pause calls; the cached field is left for
            // notifyStateChanged to update.
            if(playWhenReady)
            {
                this.castController.play();
                return;
            }
            this.castController.pause();
            return;
        }
        super.setPlayWhenReady(playWhenReady);
    }

    @Override
    public final long getContentPosition()
    {
        return this.castController.getActive() ? this.castController.getPosition() : (this.player).getContentPosition();
    }

    @Override
    public final long getContentBufferedPosition()
    {
        return this.castController.getActive() ? this.castController.getPosition() : (this.player).getContentBufferedPosition();
    }

    @Override
    public final void decreaseDeviceVolume(int flags)
    {
        if(this.castController.getActive())
        {
            this.adjustCastVolume(-0.05f);
            return;
        }
        super.decreaseDeviceVolume(flags);
    }

    @Override
    public final int getPlaybackState()
    {
        CastPlayer castController = this.castController;
        // While casting the Player state is derived: 2 (STATE_BUFFERING) when loading with
        // playWhenReady set, or when not loading and the Cast MediaStatus player state is 4 or 5
        // (PLAYER_STATE_BUFFERING, PLAYER_STATE_LOADING) with playWhenReady set; 4 (STATE_ENDED)
        // when not loading and ended; 3 (STATE_READY) otherwise, including loading while paused.
        if(castController.getActive())
        {
            if(castController.getLoading())
            {
                if(castController.getPlayWhenReady())
                {
                    return 2;
                }
            }
            else
            {
                if(castController.getEnded())
                {
                    return 4;
                }
                RemoteMediaClient remote = castController.getRemoteMedia();
                MediaStatus status = remote == null ? null : remote.getMediaStatus();
                // A missing remote client or status leaves state null, which falls through to 3.
                Integer state = status == null ? null : Integer.valueOf(status.getPlayerState());
                if((state != null && state.intValue() == 4 || state != null && state.intValue() == 5) && castController.getPlayWhenReady())
                {
                    return 2;
                }
            }
            return 3;
        }
        return (this.player).getPlaybackState();
    }

    @Override
    public final int getDeviceVolume()
    {
        return this.castController.getActive() ? CastPlayer.Companion.getVolumePercent() : (this.player).getDeviceVolume();
    }

    @Override
    public final boolean isPlaying()
    {
        // While casting, playing only when not loading and the MediaStatus player state is 2
        // (PLAYER_STATE_PLAYING); a missing client or status counts as not playing.
        CastPlayer castController = this.castController;
        boolean active = castController.getActive();
        if(active)
        {
            if(active && !castController.getLoading())
            {
                RemoteMediaClient remote = castController.getRemoteMedia();
                if(remote != null)
                {
                    MediaStatus status = remote.getMediaStatus();
                    if(status != null && status.getPlayerState() == 2)
                    {
                        return true;
                    }
                }
            }
            return false;
        }
        return (this.player).isPlaying();
    }

    public final void adjustCastVolume(float delta)
    {
        // Reads the current percentage, converts it to gain and adds delta, e.g. 50 percent with
        // +0.05 sets 0.55.
        CastPlayer.Companion.setVolume((((float)CastPlayer.Companion.getVolumePercent()) / 100.0f) + delta);
    }

    @Override
    public final long getDuration()
    {
        // 0x8000000000000001L is C.TIME_UNSET, so an unknown Cast duration falls back to the
        // wrapped player's duration.
        return this.castController.getActive() && this.castController.getDuration() != 0x8000000000000001L ? this.castController.getDuration() : (this.player).getDuration();
    }

    @Override
    public final void addListener(Player.Listener listener)
    {
        // Kept locally for the Cast notifications and also forwarded so the wrapped player's own
        // events still reach the listener.
        this.listeners.add(listener);
        super.addListener(listener);
    }

    // Reports the Cast state to the listeners, recording which events fired.
    @Override
    public final void notifyStateChanged()
    {
        Player exoPlayer = this.player;
        // Collects Player event constants (5 play-when-ready, 4 playback state, 7 is-playing, 11
        // position discontinuity) for the combined onEvents call at the end.
        SparseBooleanArray flags = new SparseBooleanArray();
        boolean playWhenReady = this.getPlayWhenReady();
        int playbackState = this.getPlaybackState();
        boolean isPlaying = this.isPlaying();
        boolean previousPlayWhenReady = this.playWhenReady;
        CopyOnWriteArraySet<Player.Listener> listeners = this.listeners;
        // Each cached field is updated before its listeners run, so a repeat call with unchanged
        // state sends none of these three callbacks; reason 4 is
        // PLAY_WHEN_READY_CHANGE_REASON_REMOTE.
        if(playWhenReady != previousPlayWhenReady)
        {
            this.playWhenReady = playWhenReady;
            flags.append(5, true);
            for(Player.Listener listener : listeners)
            {
                listener.onPlayWhenReadyChanged(playWhenReady, 4);
            }
        }
        if(playbackState != this.playbackState)
        {
            this.playbackState = playbackState;
            flags.append(4, true);
            for(Player.Listener listener : listeners)
            {
                listener.onPlaybackStateChanged(playbackState);
            }
        }
        if(isPlaying != this.isPlaying)
        {
            this.isPlaying = isPlaying;
            flags.append(7, true);
            for(Player.Listener listener : listeners)
            {
                listener.onIsPlayingChanged(isPlaying);
            }
        }
        // The discontinuity is reported on every call, with one PositionInfo as both old and new:
        // the wrapped player's item and period indices, this object's Cast-aware positions and -1
        // ad indices; reason 5 is DISCONTINUITY_REASON_INTERNAL.
        flags.append(11, true);
        Player.PositionInfo position = new Player.PositionInfo(null, exoPlayer.getCurrentMediaItemIndex(), exoPlayer.getCurrentMediaItem(), null, exoPlayer.getCurrentPeriodIndex(), this.getCurrentPosition(), this.getContentPosition(), -1, -1);
        for(Player.Listener listener : listeners)
        {
            listener.onPositionDiscontinuity(position, position, 5);
        }
        // Sent after all individual callbacks, carrying every flag set above.
        Player.Events events = new Player.Events(new BooleanIndexSet(flags));
        for(Player.Listener listener : listeners)
        {
            listener.onEvents(this, events);
        }
    }

    @Override
    public final void notifyParametersChanged()
    {
        // Listeners get onDeviceInfoChanged, then each gets its own onEvents carrying only 29
        // (EVENT_DEVICE_INFO_CHANGED), then the volume report follows.
        DeviceInfo parameters = this.getDeviceInfo();
        for(Player.Listener listener : this.listeners)
        {
            listener.onDeviceInfoChanged(parameters);
        }
        for(Player.Listener listener : this.listeners)
        {
            SparseBooleanArray flags = new SparseBooleanArray();
            flags.append(29, true);
            BooleanIndexSet flagSet = new BooleanIndexSet(flags);
            listener.onEvents(this, new Player.Events(flagSet));
        }
        this.notifyPlaybackStateChanged();
    }

    @Override
    public final void play()
    {
        if(this.castController.getActive())
        {
            this.castController.play();
            return;
        }
        super.play();
    }

    /**
     * Reports device volume and mute state: onDeviceVolumeChanged to all, then per listener an
     * onEvents carrying only 30 (EVENT_DEVICE_VOLUME_CHANGED); while casting this is the Cast
     * percentage and unmuted.
     */
    public final void notifyPlaybackStateChanged()
    {
        int volume = this.getDeviceVolume();
        boolean muted = this.isDeviceMuted();
        for(Player.Listener listener : this.listeners)
        {
            listener.onDeviceVolumeChanged(volume, muted);
        }
        for(Player.Listener listener : this.listeners)
        {
            SparseBooleanArray flags = new SparseBooleanArray();
            flags.append(30, true);
            BooleanIndexSet flagSet = new BooleanIndexSet(flags);
            listener.onEvents(this, new Player.Events(flagSet));
        }
    }

    @Override
    public final boolean getPlayWhenReady()
    {
        return this.castController.getActive() ? this.castController.getPlayWhenReady() : (this.player).getPlayWhenReady();
    }

    @Override
    public final void setDeviceMuted(boolean muted)
    {
        if(!this.castController.getActive())
        {
            super.setDeviceMuted(muted);
        }
    }

    @Override
    public final long getContentDuration()
    {
        // Same C.TIME_UNSET fallback as getDuration, using the wrapped player's content duration.
        return this.castController.getActive() && this.castController.getDuration() != 0x8000000000000001L ? this.castController.getDuration() : (this.player).getContentDuration();
    }

    @Override
    public final boolean isDeviceMuted()
    {
        return this.castController.getActive() ? false : (this.player).isDeviceMuted();
    }

    @Override
    public final float getVolume()
    {
        // While casting, converts the Cast percentage back to gain, e.g. 75 gives 0.75.
        return this.castController.getActive() ? ((float)CastPlayer.Companion.getVolumePercent()) / 100.0f : (this.player).getVolume();
    }

    @Override
    public final void increaseDeviceVolume()
    {
        if(this.castController.getActive())
        {
            this.adjustCastVolume(0.05f);
            return;
        }
        super.increaseDeviceVolume();
    }

    @Override
    public final void seekToDefaultPosition()
    {
        if(this.castController.getActive())
        {
            // While casting, the default position is the start of the Cast item.
            this.castController.seekTo(0L);
            return;
        }
        super.seekToDefaultPosition();
    }
}
