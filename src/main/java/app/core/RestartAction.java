package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of PlayerScreenKt.VideoPlayer: composes the video player again with the arguments it was given.
 * Its kinds (0 to 4) are the early ends of the body (no player yet, no stream, nothing to show, ...); each restarts
 * the same call.
 */
public final class RestartAction implements Function2<Object, Object, Object> {
    public final PlayerState3 state;
    public final boolean isVisible;
    public final ClickAction onBack;
    public final Modifier2 modifier;
    public final boolean isFullScreen;
    public final Function1<? super Boolean, Unit> onMiniModeChanged;
    public final ClickAction onFullScreenChanged;
    public final boolean videoEnabled;
    public final int changed;
    public final byte kind;

    public RestartAction(PlayerState3 state, boolean isVisible, ClickAction onBack, Modifier2 modifier, boolean isFullScreen,
                         Function1<? super Boolean, Unit> onMiniModeChanged, ClickAction onFullScreenChanged, boolean videoEnabled,
                         int changed, byte kind) {
        this.state = state;
        this.isVisible = isVisible;
        this.onBack = onBack;
        this.modifier = modifier;
        this.isFullScreen = isFullScreen;
        this.onMiniModeChanged = onMiniModeChanged;
        this.onFullScreenChanged = onFullScreenChanged;
        this.videoEnabled = videoEnabled;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        PlayerScreenKt.VideoPlayer(state, isVisible, onBack, modifier, isFullScreen, onMiniModeChanged, onFullScreenChanged, videoEnabled,
                (Composer) composer, VoiceFilter.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
