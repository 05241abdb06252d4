package app.core;

// Stand-in for Compose's DrawScope: the size of the area being drawn (two float bits packed in a long) and
// brush fills of a rectangle. Nothing in the runtime draws: a scope that renders overrides drawRect.
public interface DrawScope {
    long getSize();

    default void drawRect(Object brush, long topLeft, long size, float alpha) {
    }

    /** drawRect(brush) with defaults: bit 1 of defaults leaves alpha at 1, bit 2 puts the rectangle at the origin. */
    static void drawRect(DrawScope scope, Object brush, float alpha, long topLeft, int defaults) {
        scope.drawRect(brush, (defaults & 4) != 0 ? 0L : topLeft, scope.getSize(), (defaults & 2) != 0 ? 1.0F : alpha);
    }

    /** drawArc(brush, startAngle, sweepAngle, useCenter, topLeft, size, alpha): angles in degrees, 0 at three o'clock, clockwise. */
    default void drawArc(Object brush, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha) {
    }

    /** px for dp; a scope that draws (DrawingScope) converts at its density. */
    default float toPx(float dp) {
        return dp;
    }

    /**
     * drawRoundRect(color, topLeft, size, cornerRadius, style) with defaults: bit 1 of mask puts it at the
     * origin, bit 2 fills the rest of the area from topLeft. Drawn when the scope draws (DrawingScope).
     */
    static void drawRoundRect(DrawScope scope, long color, long topLeft, long size, long cornerRadius, StrokeStyle style, int mask) {
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        long area = size;
        if ((mask & 4) != 0) {
            long full = scope.getSize();
            float width = Float.intBitsToFloat((int) (full >> 32)) - Float.intBitsToFloat((int) (origin >> 32));
            float height = Float.intBitsToFloat((int) full) - Float.intBitsToFloat((int) origin);
            area = ((long) Float.floatToRawIntBits(width)) << 32 | (Float.floatToRawIntBits(height) & 0xffffffffL);
        }
        if (scope instanceof DrawingScope) {
            DrawingScope.drawRoundRect((DrawingScope) scope, color, origin, area, cornerRadius, style, mask);
        }
    }
}
