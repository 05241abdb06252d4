package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The video buffering spinner's draw block (PlayerScreenKt.BufferingIndicator, kind 1): a round-capped white arc of
 * three quarters of a turn, started at the transition's angle, so that the arc turns as the angle runs from 0 to 360.
 */
public final class AngleDrawer implements Function1<Object, Object> {
    public final InfiniteTransition.Value angle;
    public final byte kind;

    public AngleDrawer(InfiniteTransition.Value angle, byte kind) {
        this.angle = angle;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope draw = (DrawScope) scope;
        float start = ((Number) angle.getValue()).floatValue();
        // Stroke 2.5 dp with a round cap (1).
        draw.drawArcWithSweep(ColorValue.WHITE, start, 270.0F, false, 0L, draw.getSize(), new StrokeStyle(draw.toPx(2.5F), 0.0F, 1, 0, 2));
        return Unit.INSTANCE;
    }
}
