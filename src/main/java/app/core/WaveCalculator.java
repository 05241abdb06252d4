/*
 * Draws a size-by-size grid of circles across the width of the draw area. Each cell's alpha and
 * radius follow a cosine wave that runs diagonally through the grid and moves with the speed
 * state. The base colour comes from seed.
 */
package app.core;

import app.core.de2;
import app.core.k87;

public final class WaveCalculator implements de2 {

    public final byte size;

    public final long seed;

    public final FloatState speed;

    public WaveCalculator(int size, long seed, MutableFloatState speed) {
        this.size = (byte) size;
        this.seed = seed;
        this.speed = speed;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope drawScope = (DrawingScope) obj;
        drawScope.getClass();
        float width = ColorValue2.dimension(drawScope.getSize());
        byte b = this.size;
        float f = width / b;
        // f2 is 16% of the cell width and is the base the radius scales from.
        float f2 = f * 0.16f;
        // The divisor spreads i + i2 over the diagonals and is at least 1, so a 1x1 grid never
        // divides by zero. For size 4 it is 6, which puts the far corner at 6 / 6 = 1.
        float f3 = (b - 1) * 2.0f;
        if (f3 < 1.0f) {
            f3 = 1.0f;
        }
        for (int i = 0; i < b; i++) {
            for (int i2 = 0; i2 < b; i2++) {
                // The cosine, which lies in [-1, 1], is moved to [0, 1].
                float wave = (float) Math.cos(Formatter.phase((i + i2) / f3, 0.6f, ((Number) this.speed.getValue()).floatValue(), 6.2831855f)) * 0.5f + 0.5f;
                // Alpha is 0.16 at wave 0 and 1.0 at wave 1, and grows with the square of the
                // wave.
                long color = ColorValue.withAlpha(0.84f * wave * wave + 0.16f, this.seed);
                float radius = CanvasState.lerpScaled(wave, 0.45f, 0.75f, f2);
                int yBits = Float.floatToRawIntBits((i2 + 0.5f) * f);
                // Packs the cell centre as x in the low and y in the high 32 bits.
                long center = Float.floatToRawIntBits((i + 0.5f) * f) & 0xffffffffL | (long) yBits << 32;
                DrawingScope.drawCircle(drawScope, color, radius, center, null, 120);
            }
        }
        return k87.a;
    }
}
