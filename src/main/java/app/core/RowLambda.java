package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The player's reads of its panel: kind 4 whether it is expanded (more than half open); kind 5 hands the
 * playback position on to the seek bar as it is.
 */
public final class RowLambda implements ClickAction, Function1<Object, Object> {
    public final SwipeAnimationState panel;
    public final byte kind;

    public RowLambda(SwipeAnimationState panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return panel.getPosition() > 0.5F;
    }

    @Override
    public Object invoke(Object position) {
        return position;
    }
}
