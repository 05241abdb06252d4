package app.core;

// Stand-in for Compose's DrawScope drawRect/drawLine/drawCircle with default arguments (the mask's bits mark
// the defaulted ones) under the names IconPainter2 calls; they hand on to the DrawScope stand-in's calls.
public final class DrawDefaults {
    private DrawDefaults() {
    }

    /** drawRect(color, topLeft, size, blendMode): bit 2 puts it at the origin, bit 4 fills the rest of the area, bit 64 blends SrcOver. */
    public static void drawRect(DrawScope scope, long color, long topLeft, long size, int blendMode, int mask) {
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        long area = size;
        if ((mask & 4) != 0) {
            long full = scope.getSize();
            area = EffectHelper.pack(Float.intBitsToFloat((int) (full >> 32)) - Float.intBitsToFloat((int) (origin >> 32)),
                    Float.intBitsToFloat((int) full) - Float.intBitsToFloat((int) origin));
        }
        scope.drawRect(color, origin, area, (mask & 64) != 0 ? 3 : blendMode);
    }

    /** drawLine(color, start, end, strokeWidth) with the default cap, effect, alpha and blending. */
    public static void drawLine(DrawScope scope, long color, long start, long end, float strokeWidth, int mask) {
        scope.drawLine(start, end, color, strokeWidth, 3);
    }

    /** drawCircle(color, radius, center, style): a full arc in the circle's bounding square. */
    public static void drawCircle(DrawScope scope, long color, float radius, long center, StrokeStyle style, int mask) {
        float x = Float.intBitsToFloat((int) (center >> 32));
        float y = Float.intBitsToFloat((int) center);
        scope.drawArcWithSweep(color, 0.0F, 360.0F, true, EffectHelper.pack(x - radius, y - radius),
                EffectHelper.pack(2.0F * radius, 2.0F * radius), style);
    }
}
