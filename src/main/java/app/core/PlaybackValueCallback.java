package app.core;

/**
 * The playback callback PlaybackComposable remembers over its session and playback values and hands the content as
 * its first callback. No file shows its body: it keeps the values and does nothing when run.
 */
public final class PlaybackValueCallback implements Callback {
    public final SessionHandle sessionKey;
    public final StateRef progress;
    public final boolean isLooping;
    public final boolean isMuted;
    public final SheetController sheetState;
    public final Animatable2 volumeState;
    public final Animatable2 positionState;
    public final Animatable2 speedState;
    public final StateRef scrollState;
    public final StateRef lyricsState;
    public final StateRef loadingState;

    public PlaybackValueCallback(SessionHandle sessionKey, StateRef progress, boolean isLooping, boolean isMuted,
            SheetController sheetState, Animatable2 volumeState, Animatable2 positionState, Animatable2 speedState,
            StateRef scrollState, StateRef lyricsState, StateRef loadingState) {
        this.sessionKey = sessionKey;
        this.progress = progress;
        this.isLooping = isLooping;
        this.isMuted = isMuted;
        this.sheetState = sheetState;
        this.volumeState = volumeState;
        this.positionState = positionState;
        this.speedState = speedState;
        this.scrollState = scrollState;
        this.lyricsState = lyricsState;
        this.loadingState = loadingState;
    }

    @Override
    public Object invoke() {
        return UnitValue.INSTANCE;
    }
}
