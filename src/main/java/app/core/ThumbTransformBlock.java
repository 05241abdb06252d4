/*
 * Layer block that moves the box given by the padding edges toward a thumb-sized rounded shape as
 * the expansion progress h goes from 0 to 1. Each scale and translation is a linear blend, (target
 * − start)·h + start. These values are written onto the Animatable3 scope along with a rounded
 * shape and clip enabled.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThumbTransformBlock implements de2 {
    public final KeepItem $checkText;
    public final float $maxValue;
    public final Point2 $paddingValues;
    public final float $thumbWidthPx;
    public final float $totalSize;
    public final float $trackWidthPx;
    public final float $borderRadiusPx;
    public final float $borderWidthPx;

    public ThumbTransformBlock(KeepItem checkText, float trackWidthPx, float thumbWidthPx, Point2 paddingValues, float totalSize, float maxValue, float borderRadiusPx, float borderWidthPx) {
        this.$checkText = checkText;
        this.$trackWidthPx = trackWidthPx;
        this.$thumbWidthPx = thumbWidthPx;
        this.$paddingValues = paddingValues;
        this.$totalSize = totalSize;
        this.$maxValue = maxValue;
        this.$borderRadiusPx = borderRadiusPx;
        this.$borderWidthPx = borderWidthPx;
    }

    @Override // app.core.Function1
    public final Object invoke(Object obj) {
        Animatable3 animatable3 = (Animatable3) obj;
        animatable3.getClass();
        KeepItem progress = this.$checkText;
        float h = progress.expansion.state.floatValue();
        float f = this.$trackWidthPx / 2.0f;
        float h2 = progress.horizontalOffset.state.floatValue() + f;
        Point2 point2 = this.$paddingValues;
        float f2 = point2.right;
        float f3 = point2.left;
        float thumbWidth = this.$thumbWidthPx;
        // Scale X moves from 1 at h = 0 to thumbWidth / (right − left) at h = 1. For example,
        // width 100, thumb 50 and h 0.5 give (0.5 − 1)·0.5 + 1 = 0.75.
        animatable3.setScaleX((thumbWidth / (f2 - f3) - 1.0f) * h + 1.0f);
        float f5 = point2.bottom;
        float f6 = point2.top;
        float height = f5 - f6;
        animatable3.setScaleY((thumbWidth / height - 1.0f) * h + 1.0f);
        // At h = 0 translation X equals left; at h = 1 it equals h2 minus half the box width,
        // where h2 is horizontalOffset plus half the track width.
        animatable3.setTranslationX((h2 - (f2 - f3) / 2.0f - f3) * h + f3);
        float offset = this.$totalSize - this.$maxValue;
        float shifted = progress.verticalShift.floatValue() * this.$borderRadiusPx + offset;
        animatable3.setTranslationY((progress.verticalOffset.state.floatValue() * this.$borderWidthPx + shifted - height / 2.0f - f6) * h + f6);
        // Corner size grows from 6 to 50 as the transition progresses
        int radius = (int) (MathUtils.clampFloat(h, 0.0f, 1.0f) * 44.0f + 6.0f);
        CornerSet defaultShape = CornerShapes.DEFAULT_CORNERS;
        RelativeCornerSize corner = new RelativeCornerSize(radius);
        animatable3.setShape(new CornerSet(corner, corner, corner, corner));
        animatable3.setClip(true);
        return Unit.INSTANCE;
    }
}
