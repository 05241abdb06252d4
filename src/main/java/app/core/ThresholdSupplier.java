/*
 * Turns the current value of an Animatable2 into the result chosen by $callbackType: threshold
 * flags, raw floats, or color and shadow styles whose alpha follows the value.
 */
package app.core;

public final class ThresholdSupplier implements ClickAction {
    public final byte $callbackType;
    public final Animatable2 source;

    public ThresholdSupplier(Animatable2 source, byte callbackType) {
        this.$callbackType = callbackType;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Animatable2 source = this.source;
        switch ($callbackType) {
            // Types 0 to 2 share one test, true from 0.999 up, so 0.9995 passes and 0.99 does not.
            case 0:
                Number number = (Number) source.currentValue();
                return Boolean.valueOf(number.floatValue() >= 0.999f);
            case 1:
                Number number2 = (Number) source.currentValue();
                return Boolean.valueOf(number2.floatValue() >= 0.999f);
            case 2:
                Number number3 = (Number) source.currentValue();
                return Boolean.valueOf(number3.floatValue() >= 0.999f);
            case 3:
                // Only this branch tolerates a null source, giving 0; every other branch
                // dereferences it directly.
                if (source != null) {
                    return ((Number) source.currentValue()).floatValue();
                }
                return 0.0f;
            case 4:
                Number number4 = (Number) source.currentValue();
                return number4.floatValue();
            case 5:
                Number number5 = (Number) source.currentValue();
                return number5.floatValue();
            case 6:
                Number number6 = (Number) source.currentValue();
                // Alpha is clamped to [0, 1], so 1.4 becomes 1.0, and anything at or below 0.02
                // returns null instead of a color.
                float alpha = MathUtils.clampFloat(number6.floatValue(), 0.0f, 1.0f);
                if (!(alpha > 0.02f)) {
                    return null;
                }
                ColorValue.Companion.getClass();
                return ColorValue.withAlpha(ColorValue.BASE, alpha);
            case 7:
                Number number7 = (Number) source.currentValue();
                float alpha2 = MathUtils.clampFloat(number7.floatValue(), 0.0f, 1.0f);
                if (!(alpha2 > 0.02f)) {
                    return null;
                }
                // The shadow reuses the body text style's offset and blur and replaces only its
                // color with one at the computed alpha.
                ShadowSpec style = MainScreenKt.bodyTextStyle;
                return new ShadowSpec(style.offset, style.blurRadius, ColorValue.withAlpha(alpha2, style.color));
            default:
                // The fallback flag is true as soon as the value passes 0.001.
                Number number8 = (Number) source.currentValue();
                return Boolean.valueOf(number8.floatValue() > 0.001f);
        }
    }
}
