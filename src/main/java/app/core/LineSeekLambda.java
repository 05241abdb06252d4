package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The lyrics page's line tap (kind 0): the player moves to the tapped cue's start. Without an app (the lyrics list's
 * scroll report) it does nothing.
 */
public final class LineSeekLambda implements Function1, ComposeFunction, UnaryFunction {
    private final AppContainer app;
    private final byte kind;

    public LineSeekLambda(AppContainer app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cue) {
        if (app != null && cue instanceof SubtitleCue) {
            app.playerController.seekTo(((SubtitleCue) cue).startTime);
        }
        return UnitValue.INSTANCE;
    }
}
