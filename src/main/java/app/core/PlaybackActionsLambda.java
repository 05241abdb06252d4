package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 0: the player's video button (PlayerControls): a haptic tick, then the song-video setting it shows flips (the
 * player screen's video frame follows it). The other captured values are kept as the caller hands them in.
 */
public final class PlaybackActionsLambda implements ClickAction {
    public final HapticFeedbackHelper haptics;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final Track track;
    public final ChartController controller;
    public final Animatable2 alpha;
    public final SettableValue videoOn;
    public final byte kind;

    public PlaybackActionsLambda(HapticFeedbackHelper haptics, CoroutineScope scope, AppContainer container, Track track,
            ChartController controller, Animatable2 alpha, SettableValue videoOn, byte kind) {
        this.haptics = haptics;
        this.scope = scope;
        this.container = container;
        this.track = track;
        this.controller = controller;
        this.alpha = alpha;
        this.videoOn = videoOn;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 0) {
            throw new IllegalStateException("PlaybackActionsLambda kind " + kind + " has no body");
        }
        haptics.performDefaultHaptic();
        container.mediaStore.setValue(!((Boolean) videoOn.getValue()));
        return UnitValue.INSTANCE;
    }
}
