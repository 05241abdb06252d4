/*
 * Applies one frame of layer transforms from animated values. It sets the scale, a centered pivot,
 * and a vertical slide and fade driven by fillSource. Unless reversed, it adds a tilt that follows
 * xSource and ySource.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RingDrawer implements Function1 {
    public final SwipeAnimator fillSource;
    public final boolean reversed;
    public final float strokeWidth;
    public final SwipeAnimator xSource;
    public final SwipeAnimator ySource;

    public RingDrawer(SwipeAnimator fillSource, float strokeWidth, boolean reversed, SwipeAnimator xSource, SwipeAnimator ySource) {
        this.fillSource = fillSource;
        this.strokeWidth = strokeWidth;
        this.reversed = reversed;
        this.xSource = xSource;
        this.ySource = ySource;
    }

    @Override
    public final Object invoke(Object obj) {
        Animatable3 animatable3 = (Animatable3) obj;
        animatable3.getClass();
        float progress = this.fillSource.anchor.floatValue();
        float f = this.strokeWidth;
        animatable3.setScaleX(f);
        animatable3.setScaleY(f);
        animatable3.setPivot(ProtoLyricsUtil.packFloatPair(0.5f, 0.5f));
        // Progress 0 puts the layer 240 units down and 1 puts it at rest; translation isn't
        // clamped, so 1.2 moves it to -48, while alpha clamps the same progress to [0, 1].
        animatable3.setTranslationY((1.0f - progress) * 240.0f);
        animatable3.setAlpha(MathUtils.clampFloat(progress, 0.0f, 1.0f));
        if (!this.reversed) {
            // Tilt is zero at x = 0.26 and y = 0.3 and grows by 12 and 14 per unit, capped at ±6.5
            // and ±7.5; for example x = 1 gives -8.88, clamped to -6.5.
            animatable3.setRotationX(MathUtils.clampFloat(-(this.xSource.anchor.floatValue() - 0.26f) * 12.0f, -6.5f, 6.5f));
            animatable3.setRotationY(MathUtils.clampFloat((this.ySource.anchor.floatValue() - 0.3f) * 14.0f, -7.5f, 7.5f));
            // The camera distance is tied to density, 14 times it, and is set only together with
            // the tilt.
            animatable3.setCameraDistance(animatable3.getDensity() * 14.0f);
        }
        return Unit.INSTANCE;
    }
}
