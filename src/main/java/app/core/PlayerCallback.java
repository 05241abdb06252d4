package app.core;

import android.util.SparseBooleanArray;

import java.util.concurrent.CopyOnWriteArraySet;

// Player decorator that routes controls to the Cast session while it is active
// and reports the Cast state to the registered listeners.
public final class PlayerCallback extends DelegatingPlayer
{
    private static final PlayerCallbackCompanion Companion = new PlayerCallbackCompanion();

    /**
     * Device info reported while casting, with volume range 0 to 100 to match getDeviceVolume's
     * percent.
     */
    public static final DeviceDescriptor DEFAULT_PARAMETERS;

    public final CastController castController;
    public final CopyOnWriteArraySet<PlayerEventListener> listeners;
    public boolean playWhenReady;
    public int playbackState;
    public boolean isPlaying;

    static
    {
        DeviceDescriptorBuilder b = new DeviceDescriptorBuilder(1);
        b.minVolume = 0;
        b.maxVolume = 100;
        DEFAULT_PARAMETERS = b.build();
    }

    /**
     * The wrapped player must be an AudioDeck, or the cast below throws ClassCastException.
     */
    public PlayerCallback(PlayerDeck wrapped, CastController castController)
    {
        super(wrapped);
        this.castController = castController;
        this.listeners = new CopyOnWriteArraySet<>();
        AudioDeck audioDeck = (AudioDeck)wrapped;
        // Seeding the cached state means the first dispatchCastStateUpdate reports only real
        // changes.
        this.playWhenReady = audioDeck.getPlayWhenReady();
        this.playbackState = audioDeck.getPlaybackState();
        this.isPlaying = audioDeck.isPlaying();
        // Registering last means the controller never calls back into a half-built object.
        castController.uiCallback = this;
    }

    @Override
    public final long getBufferedPosition()
    {
        // The Cast session gives no buffer figure, so while casting the buffered position is the
        // current position.
        return this.castController.active ? this.castController.getPosition() : ((PlayerControl)this.player).getBufferedPosition();
    }

    @Override
    public final void setDeviceMuted(int flags, boolean muted)
    {
        // Mute requests are dropped while casting, and isDeviceMuted reports false then.
        if(!this.castController.active)
        {
            super.setDeviceMuted(flags, muted);
        }
    }

    @Override
    public final void setDeviceVolume(int percentage)
    {
        if(this.castController.active)
        {
            // Converts percent to gain, so 50 becomes 0.5.
            CastController.setVolume(((float)percentage) / 100.0f);
            return;
        }
        super.setDeviceVolume(percentage);
    }

    @Override
    public final DeviceDescriptor getDeviceInfo()
    {
        return this.castController.active ? DEFAULT_PARAMETERS : ((PlayerControl)this.player).getDeviceInfo();
    }

    @Override
    public final void decreaseDeviceVolume()
    {
        if(this.castController.active)
        {
            // Steps by 0.05, so 40% becomes 0.35 and is sent as a gain.
            this.adjustCastVolume(-0.05f);
            return;
        }
        super.decreaseDeviceVolume();
    }

    @Override
    public final void removeListener(PlayerEventListener listener)
    {
        // Listeners live both here and in the wrapped player, so Cast updates and local events
        // reach the same set.
        this.listeners.remove(listener);
        super.removeListener(listener);
    }

    @Override
    public final void setDeviceVolume(int volume, int flags)
    {
        if(this.castController.active)
        {
            CastController.setVolume(((float)volume) / 100.0f);
            return;
        }
        super.setDeviceVolume(volume, flags);
    }

    @Override
    public final void seekForward()
    {
        if(this.castController.active)
        {
            CastController castController = this.castController;
            // The step size comes from the wrapped player, but it is added to the Cast position.
            castController.seekTo(castController.getPosition() + ((PlayerControl)this.player).getSeekForwardIncrement());
            return;
        }
        super.seekForward();
    }

    @Override
    public final void seekBack()
    {
        if(this.castController.active)
        {
            CastController castController = this.castController;
            castController.seekTo(castController.getPosition() - ((PlayerControl)this.player).getSeekBackIncrement());
            return;
        }
        super.seekBack();
    }

    @Override
    public final void increaseDeviceVolume(int flags)
    {
        if(this.castController.active)
        {
            this.adjustCastVolume(0.05f);
            return;
        }
        super.increaseDeviceVolume(flags);
    }

    @Override
    public final void pause()
    {
        if(this.castController.active)
        {
            this.castController.pause();
            return;
        }
        super.pause();
    }

    @Override
    public final long getCurrentPosition()
    {
        return this.castController.active ? this.castController.getPosition() : ((PlayerControl)this.player).getCurrentPosition();
    }

    @Override
    public final void seekTo(long positionMs)
    {
        if(this.castController.active)
        {
            this.castController.seekTo(positionMs);
            return;
        }
        super.seekTo(positionMs);
    }

    @Override
    public final void setVolume(float gain)
    {
        if(this.castController.active)
        {
            CastController.setVolume(gain);
            return;
        }
        super.setVolume(gain);
    }

    @Override
    public final void seekToPrevious()
    {
        PlayerControl exoPlayer = (PlayerControl)this.player;
        if(!this.castController.active)
        {
            super.seekToPrevious();
            return;
        }
        CastController castController = this.castController;
        // Inside the wrapped player's previous-item window with a previous item, it moves to that
        // item. Otherwise it restarts the Cast item at 0.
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
        if(this.castController.active)
        {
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
        return this.castController.active ? this.castController.getPosition() : ((PlayerControl)this.player).getContentPosition();
    }

    @Override
    public final long getContentBufferedPosition()
    {
        return this.castController.active ? this.castController.getPosition() : ((PlayerControl)this.player).getContentBufferedPosition();
    }

    @Override
    public final void decreaseDeviceVolume(int flags)
    {
        if(this.castController.active)
        {
            this.adjustCastVolume(-0.05f);
            return;
        }
        super.decreaseDeviceVolume(flags);
    }

    /**
     * While casting: loading with play requested gives 2. Ended gives 4. Remote player state 4 or
     * 5 with play requested gives 2. All else, including loading while paused, gives 3.
     */
    @Override
    public final int getPlaybackState()
    {
        CastController castController = this.castController;
        if(castController.active)
        {
            if(castController.loading)
            {
                if(castController.playWhenReady)
                {
                    return 2;
                }
            }
            else
            {
                if(castController.ended)
                {
                    return 4;
                }
                RemoteSession remote = castController.remoteSession;
                RemoteStatus status = remote == null ? null : remote.getStatus();
                Integer state = status == null ? null : Integer.valueOf(status.playerState);
                if((state != null && state.intValue() == 4 || state != null && state.intValue() == 5) && castController.playWhenReady)
                {
                    return 2;
                }
            }
            return 3;
        }
        return ((PlayerControl)this.player).getPlaybackState();
    }

    @Override
    public final int getDeviceVolume()
    {
        return this.castController.active ? CastController.getVolumePercent() : ((PlayerControl)this.player).getDeviceVolume();
    }

    @Override
    public final boolean isPlaying()
    {
        CastController castController = this.castController;
        boolean active = castController.active;
        if(active)
        {
            // True only when not loading and the remote status reports player state 2. A missing
            // session or status counts as not playing.
            if(active && !castController.loading)
            {
                RemoteSession remote = castController.remoteSession;
                if(remote != null)
                {
                    RemoteStatus status = remote.getStatus();
                    if(status != null && status.playerState == 2)
                    {
                        return true;
                    }
                }
            }
            return false;
        }
        return ((PlayerControl)this.player).isPlaying();
    }

    public final void adjustCastVolume(float delta)
    {
        // Works in gain units from the current percent, so 40% plus 0.05 is sent as 0.45.
        CastController.setVolume((((float)CastController.getVolumePercent()) / 100.0f) + delta);
    }

    @Override
    public final long getDuration()
    {
        // A Cast duration equal to this value never replaces the wrapped player's duration.
        return this.castController.active && this.castController.getDuration() != 0x8000000000000001L ? this.castController.getDuration() : ((PlayerControl)this.player).getDuration();
    }

    @Override
    public final void addListener(PlayerEventListener listener)
    {
        // The copy-on-write set ignores duplicate listeners and lets callbacks add or remove
        // listeners while it is being iterated.
        this.listeners.add(listener);
        super.addListener(listener);
    }

    // Reports the Cast state to the listeners, recording which events fired.
    public final void dispatchCastStateUpdate()
    {
        // Compares fresh values with the cached ones. Each cache is updated before its listeners
        // run, so a re-entrant call sees the new value.
        PlayerControl exoPlayer = (PlayerControl)this.player;
        SparseBooleanArray flags = new SparseBooleanArray();
        boolean playWhenReady = this.getPlayWhenReady();
        int playbackState = this.getPlaybackState();
        boolean isPlaying = this.isPlaying();
        boolean previousPlayWhenReady = this.playWhenReady;
        CopyOnWriteArraySet<PlayerEventListener> listeners = this.listeners;
        // Event ids are collected only for changes that fired, but 11 is always added because a
        // position discontinuity is always sent.
        if(playWhenReady != previousPlayWhenReady)
        {
            this.playWhenReady = playWhenReady;
            flags.append(5, true);
            for(PlayerEventListener listener : listeners)
            {
                listener.onPlayWhenReadyChanged(4, playWhenReady);
            }
        }
        if(playbackState != this.playbackState)
        {
            this.playbackState = playbackState;
            flags.append(4, true);
            for(PlayerEventListener listener : listeners)
            {
                listener.onPlaybackStateChanged(playbackState);
            }
        }
        if(isPlaying != this.isPlaying)
        {
            this.isPlaying = isPlaying;
            flags.append(7, true);
            for(PlayerEventListener listener : listeners)
            {
                listener.onIsPlayingChanged(isPlaying);
            }
        }
        flags.append(11, true);
        // The same snapshot serves as old and new position, so listeners re-read position without
        // a jump.
        PositionSnapshot position = new PositionSnapshot(null, exoPlayer.getCurrentMediaItemIndex(), exoPlayer.getCurrentMediaItem(), null, exoPlayer.getCurrentPeriodIndex(), this.getCurrentPosition(), this.getContentPosition(), -1, -1);
        for(PlayerEventListener listener : listeners)
        {
            listener.onPositionDiscontinuity(5, position, position);
        }
        // The combined onEvents comes after all individual callbacks, matching the order of the
        // calls above.
        PlayerEvents events = new PlayerEvents(new BooleanIndexSet(flags));
        for(PlayerEventListener listener : listeners)
        {
            listener.onEvents(this, events);
        }
    }

    /**
     * Sends device-info event 29, then chains the volume report with event 30, so one call
     * refreshes both.
     */
    public final void notifyParametersChanged()
    {
        DeviceDescriptor parameters = this.getDeviceInfo();
        for(PlayerEventListener listener : this.listeners)
        {
            listener.onDeviceInfoChanged(parameters);
        }
        for(PlayerEventListener listener : this.listeners)
        {
            // Each listener gets its own flag set, so none sees another's changes.
            SparseBooleanArray flags = new SparseBooleanArray();
            flags.append(29, true);
            BooleanIndexSet flagSet = new BooleanIndexSet(flags);
            listener.onEvents(this, new PlayerEvents(flagSet));
        }
        this.notifyPlaybackStateChanged();
    }

    @Override
    public final void play()
    {
        if(this.castController.active)
        {
            this.castController.play();
            return;
        }
        super.play();
    }

    public final void notifyPlaybackStateChanged()
    {
        int volume = this.getDeviceVolume();
        boolean muted = this.isDeviceMuted();
        for(PlayerEventListener listener : this.listeners)
        {
            listener.onDeviceVolumeChanged(volume, muted);
        }
        for(PlayerEventListener listener : this.listeners)
        {
            SparseBooleanArray flags = new SparseBooleanArray();
            flags.append(30, true);
            BooleanIndexSet flagSet = new BooleanIndexSet(flags);
            listener.onEvents(this, new PlayerEvents(flagSet));
        }
    }

    @Override
    public final boolean getPlayWhenReady()
    {
        return this.castController.active ? this.castController.playWhenReady : ((PlayerControl)this.player).getPlayWhenReady();
    }

    @Override
    public final void setDeviceMuted(boolean muted)
    {
        if(!this.castController.active)
        {
            super.setDeviceMuted(muted);
        }
    }

    @Override
    public final long getContentDuration()
    {
        return this.castController.active && this.castController.getDuration() != 0x8000000000000001L ? this.castController.getDuration() : ((PlayerControl)this.player).getContentDuration();
    }

    @Override
    public final boolean isDeviceMuted()
    {
        // While casting, muting is never applied, so this always reports unmuted.
        return this.castController.active ? false : ((PlayerControl)this.player).isDeviceMuted();
    }

    @Override
    public final float getVolume()
    {
        return this.castController.active ? ((float)CastController.getVolumePercent()) / 100.0f : ((PlayerControl)this.player).getVolume();
    }

    @Override
    public final void increaseDeviceVolume()
    {
        if(this.castController.active)
        {
            this.adjustCastVolume(0.05f);
            return;
        }
        super.increaseDeviceVolume();
    }

    @Override
    public final void seekToDefaultPosition()
    {
        if(this.castController.active)
        {
            // The default position while casting is the start of the Cast item.
            this.castController.seekTo(0L);
            return;
        }
        super.seekToDefaultPosition();
    }
}
