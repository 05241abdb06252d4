/*
 * Composable body that wires playback state into a drawing call. When the composer decides the
 * group must run, invoke remembers a PlaybackValueCallback, rebuilding it whenever the session,
 * the looping or muted flags, or any of the three animatables change. It separately remembers a
 * StateCallback over errorState, and both callbacks go to AssertUtils.draw; otherwise it skips to
 * the group end.
 */
package app.core;

public final class PlaybackComposable implements EffectFunction {

    /**
     * Only the first six fields are compared for changes. The other references are captured into
     * the callback when it is built, but a change to them alone does not cause a rebuild.
     */
    public final SessionHandle sessionKey;
    public final boolean isLooping;
    public final boolean isMuted;
    public final Animatable2 volumeState;

    public final Animatable2 positionState;
    public final Animatable2 speedState;
    public final StateRef progress;
    public final SheetController sheetState;
    public final StateRef scrollState;
    public final StateRef lyricsState;
    public final StateRef loadingState;
    public final StateRef errorState;

    public PlaybackComposable(SessionHandle sessionKey, boolean isLooping, boolean isMuted, Animatable2 volumeState, Animatable2 positionState, Animatable2 speedState, StateRef progress, SheetController sheetState, StateRef scrollState, StateRef lyricsState, StateRef loadingState, StateRef errorState) {
        this.sessionKey = sessionKey;
        this.isLooping = isLooping;
        this.isMuted = isMuted;
        this.volumeState = volumeState;
        this.positionState = positionState;
        this.speedState = speedState;
        this.progress = progress;
        this.sheetState = sheetState;
        this.scrollState = scrollState;
        this.lyricsState = lyricsState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int flags = ((Integer) obj2).intValue();
        // changed is false only when the low two bits of flags equal 2; shouldExecute gets it
        // together with bit 0 to decide whether to run the body.
        boolean changed = (flags & 3) != 2;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(flags & 1, changed)) {
            // The non-short-circuit | evaluates every check on every pass, so the composer sees
            // the same sequence of calls whether or not an earlier input changed.
            boolean z = ((((composerImpl.changedInstance(this.sessionKey) |
                            composerImpl.changed(this.isLooping)) |
                    composerImpl.changed(this.isMuted)) |
                    composerImpl.changedInstance(this.volumeState)) |
                    composerImpl.changedInstance(this.positionState)) |
                    composerImpl.changedInstance(this.speedState);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = EmptyValues.EMPTY;

            // The callback is rebuilt when any compared input changed, or when nothing has been
            // stored yet, which the empty marker shows.
            if (z || remembered == empty) {
                remembered = new PlaybackValueCallback(
                        this.sessionKey,
                        this.progress,
                        this.isLooping,
                        this.isMuted,
                        this.sheetState,
                        this.volumeState,
                        this.positionState,
                        this.speedState,
                        this.scrollState,
                        this.lyricsState,
                        this.loadingState
                );
                composerImpl.updateRememberedValue(remembered);
            }

            Callback callback = (Callback) remembered;
            // A second rememberedValue read serves the error callback. It is created only when
            // that read yields the empty marker and is then reused as is.
            Object onFinished = composerImpl.rememberedValue();

            if (onFinished == empty) {
                onFinished = new StateCallback(this.errorState, (byte) 1);
                composerImpl.updateRememberedValue(onFinished);
            }

            AssertUtils.draw(
                    callback,
                    null,
                    0.0f,
                    (Callback) onFinished,
                    composerImpl,
                    3072
            );
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
