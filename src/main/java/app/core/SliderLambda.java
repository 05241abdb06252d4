/*
 * Paints the equaliser curve and band nodes as small rectangles: the samples in holder.shown are
 * spread evenly across the width as strips 2 high, and each band gets a square at its frequency
 * and gain. Every rect takes the same alpha, 0.4 when the equaliser is off.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * CurveSection's drawing: the shown curve across the width (20 Hz to 20 kHz, log-spaced, ±12 dB over the
 * height) and a node for each band, the selected one larger; dimmed when the equaliser is off.
 */
public final class SliderLambda implements Function1 {
    public final EqStateHolder holder;
    public final TextMeasurer measurer;
    public final TextStyle3 labelStyle;
    public final boolean enabled;
    public final List bands;
    public final int selectedIndex;
    public final boolean editing;

    public SliderLambda(EqStateHolder holder, TextMeasurer measurer, TextStyle3 labelStyle, boolean enabled, List bands, int selectedIndex,
                        boolean editing) {
        this.holder = holder;
        this.measurer = measurer;
        this.labelStyle = labelStyle;
        this.enabled = enabled;
        this.bands = bands;
        this.selectedIndex = selectedIndex;
        this.editing = editing;
    }

    @Override
    public Object invoke(Object drawScope) {
        DrawScope scope = (DrawScope) drawScope;
        float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        float height = Float.intBitsToFloat((int) scope.getSize());
        float alpha = enabled ? 1.0F : 0.4F;
        ColorValue line = new ColorValue(Color2.primaryColor);
        float[] curve = (float[]) holder.shown.getValue();
        // An empty curve draws no strips.
        for (int point = 0; point < curve.length; point++) {
            scope.drawRect(line, EffectHelper.pack(point * width / curve.length, yOf(curve[point], height)), EffectHelper.pack(width / curve.length, 2.0F), alpha);
        }
        for (int i = 0; i < bands.size(); i++) {
            BiquadBand band = (BiquadBand) bands.get(i);
            float node = i == selectedIndex && editing ? 14.0F : 9.0F;
            // Maps 20 Hz to 0 and 20 kHz to the full width over three decades: 1 kHz gives
            // log10(50)/3, about 0.57 of the width.
            float x = (float) (Math.log10(band.hz / 20.0) / 3.0) * width;
            scope.drawRect(line, EffectHelper.pack(x - node / 2.0F, yOf(band.gainDb, height) - node / 2.0F), EffectHelper.pack(node, node), alpha);
        }
        return Unit.INSTANCE;
    }

    static float yOf(float gainDb, float height) {
        // Clamps the gain to ±12 dB, then maps +12 to the top, 0 to the middle and −12 to the
        // bottom; height 200 and gain 18 give 0.
        return height / 2.0F - Math.max(-12.0F, Math.min(12.0F, gainDb)) / 24.0F * height;
    }
}
