package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The level dial's drawing (DispatchLambda2 kind 1 builds its paths once per size): the minor and major ticks with
 * their strokes, then the needle from the centre towards the outer radius at the louder channel's level (the
 * animator's left and right levels, faded by its alpha) over the upper half circle, the left end for 0 and the right
 * for 1; value, when set, holds the needle instead, and glow widens it. The labels' radius is where their text sits.
 */
public final class GaugeDialDrawer implements Function1 {
    public final AnimatedFloat value;
    public final IconPath minorTicks;
    public final StrokeStyle minorStroke;
    public final IconPath majorTicks;
    public final StrokeStyle majorStroke;
    public final IconPath needlePath;
    public final long center;
    public final float outerRadius;
    public final float labelRadius;
    public final PlaybackAnimator animator;
    public final float radius;
    public final SettableValue held;
    public final AnimatedFloat glow;

    public GaugeDialDrawer(AnimatedFloat value, IconPath minorTicks, StrokeStyle minorStroke, IconPath majorTicks, StrokeStyle majorStroke,
            IconPath needlePath, long center, float outerRadius, float labelRadius, PlaybackAnimator animator, float radius,
            SettableValue held, AnimatedFloat glow) {
        this.value = value;
        this.minorTicks = minorTicks;
        this.minorStroke = minorStroke;
        this.majorTicks = majorTicks;
        this.majorStroke = majorStroke;
        this.needlePath = needlePath;
        this.center = center;
        this.outerRadius = outerRadius;
        this.labelRadius = labelRadius;
        this.animator = animator;
        this.radius = radius;
        this.held = held;
        this.glow = glow;
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope draw = (DrawScope) scope;
        draw.drawPath(minorTicks, ColorValue.withAlpha(0.45F, ColorValue.white), minorStroke);
        draw.drawPath(majorTicks, ColorValue.withAlpha(0.85F, ColorValue.white), majorStroke);
        float level = held.getValue() != null ? value.getFloatValue()
                : Math.max(animator.getLeftLevel().getFloatValue(), animator.getRightLevel().getFloatValue()) * animator.getAlpha().getFloatValue();
        double angle = (1.0F - MathUtils.coerceInFloat(level, 0.0F, 1.0F)) * Math.PI;
        float length = Math.min(radius, outerRadius);
        long tip = PackedOffset.plus(center, EffectHelper.pack((float) Math.cos(angle) * length, -(float) Math.sin(angle) * length));
        draw.drawLine(center, tip, ColorValue.highlight, draw.getDensity() * (2.0F + 2.0F * glow.getFloatValue()), 3);
        return Unit.INSTANCE;
    }
}
