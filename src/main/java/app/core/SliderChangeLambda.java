/*
 * Draws one band's vertical gain bar: a faint full-height track centred across the width, then a
 * fill from the vertical middle to the gain's y from SliderLambda.yOf, coloured by selection and
 * widened while dragging.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** BandSlider's track: a thin bar, filled from the middle (0 dB) to the band's gain (±12 dB over the height). */
public final class SliderChangeLambda implements Function1 {
    public final boolean selected;
    public final float gain;
    public final SettableValue dragging;

    public SliderChangeLambda(boolean selected, float gain, SettableValue dragging) {
        this.selected = selected;
        this.gain = gain;
        this.dragging = dragging;
    }

    @Override
    public Object invoke(Object drawScope) {
        DrawScope scope = (DrawScope) drawScope;
        float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        float height = Float.intBitsToFloat((int) scope.getSize());
        float bar = (Boolean) dragging.getValue() ? 6.0F : 4.0F;
        ColorValue track = new ColorValue(ColorValue.withAlpha(0.12F, ColorValue.defaultColor));
        scope.drawRect(track, EffectHelper.pack((width - bar) / 2.0F, 0.0F), EffectHelper.pack(bar, height), 1.0F);
        float middle = height / 2.0F;
        float end = SliderLambda.yOf(gain, height);
        ColorValue fill = new ColorValue(selected ? Color2.primaryColor : Color2.mutedColor);
        // Top is the smaller of middle and end, so the fill grows up for a boost and down for a
        // cut: height 240 and gain 6 give end 60, a rect from 60 of height 60.
        scope.drawRect(fill, EffectHelper.pack((width - bar) / 2.0F, Math.min(middle, end)), EffectHelper.pack(bar, Math.abs(end - middle)), 1.0F);
        return Unit.INSTANCE;
    }
}
