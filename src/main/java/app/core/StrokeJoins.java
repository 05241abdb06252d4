package app.core;

/** Connecting strokes: a cubic from the pen's point into the next stroke's start. */
public final class StrokeJoins {
    private StrokeJoins() {
    }

    /**
     * Draws from the pen, leaving along from's direction, to (x, y), arriving along (dx, dy). The handles
     * are 0.45 of the distance, clamped to 0.1..1.8, as the stroke tails have them. The byte is the
     * Kotlin default-arguments mask of the call.
     */
    public static void joinTo(PathBuilder path, StrokePoint from, float x, float y, float dx, float dy, byte defaults) {
        float distance = (float) Math.hypot(x - from.x, y - from.y);
        if (distance < 1.0E-4f) {
            path.lineTo(x, y, (byte) 1);
            return;
        }
        float reach = MathUtils.clamp(distance * 0.45f, 0.1f, 1.8f);
        PathBuilder.cubicTo(path, from.x + from.dx * reach, from.y + from.dy * reach, x - dx * reach, y - dy * reach, x, y, (byte) 1);
    }
}
