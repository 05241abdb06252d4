/*
 * Draw callback for a horizontal playback progress bar. On each call it gets the current position
 * from PlayerComponents.currentPositionMs, using the stored flags, animated state and clock, and
 * turns it into a fraction of the duration. It then draws a faint full-width track, a brighter
 * filled segment up to that fraction and a round thumb at its end, all centred vertically. Stroke
 * width and thumb radius are larger while playing.
 */
package app.core;

public final class ProgressBarDrawer implements ComposeFunction {
    public final long durationMs;
    public final boolean isPlaying;
    public final boolean isBuffering;
    public final boolean isEnabled;
    public final Clock2 clock2;
    public final AnimatedFloat progressState;
    public final Clock2 colorA;
    public final Clock2 colorB;
    public final Clock2 colorC;
    public final Clock2 colorD;

    public ProgressBarDrawer(
            long durationMs,
            boolean isPlaying,
            boolean isBuffering,
            boolean isEnabled,
            Clock2 clock2,
            AnimatedFloat progressState,
            Clock2 colorA,
            Clock2 colorB,
            Clock2 colorC,
            Clock2 colorD) {
        this.durationMs = durationMs;
        this.isPlaying = isPlaying;
        this.isBuffering = isBuffering;
        this.isEnabled = isEnabled;
        this.clock2 = clock2;
        this.progressState = progressState;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
    }

    @Override
    public final Object invoke(Object a) {
        DrawingScope drawer = (DrawingScope) a;
        // The position is divided by durationMs and clamped to 0..1. A duration of 0 or less skips
        // the lookup and yields 0. For example, 50000 of 200000 ms gives 0.25.
        float progress =
                this.durationMs > 0L
                        ? MathUtils.clamp(
                                (float)
                                                PlayerComponents.currentPositionMs(
                                                        this.durationMs,
                                                        this.isBuffering,
                                                        this.isEnabled,
                                                        this.progressState,
                                                        (UpdatePlaybackState) this.colorA,
                                                        (UpdatePlaybackState) this.colorB,
                                                        (UpdatePlaybackState) this.colorC,
                                                        (UpdatePlaybackState) this.colorD,
                                                        this.clock2.now())
                                        / this.durationMs,
                                0.0f,
                                1.0f)
                        : 0.0f;

        // The packed size holds the width in the high 32 bits and the height in the low 32 bits. h
        // is half the height, so the lines sit on the vertical centre.
        float h =
                Float.intBitsToFloat((int) (drawer.getSize() & 0xFFFFFFFFL))
                        / 2.0F;
        float width1 =
                Float.intBitsToFloat((int) (drawer.getSize() >> 32));
        // v is the x position of the progress end, so width 400 at progress 0.25 gives 100.
        float v =
                MathUtils.clamp(progress * width1, 0.0F, width1);

        // Stroke width is 4.5 while playing and 3.0 otherwise, converted to pixels with toPx.
        float strokeWidth = drawer.toPx(this.isPlaying ? 4.5F : 3.0F);

        long baseColor = ColorValue.DEFAULT;

        // Offsets are packed as x in the high and y in the low 32 bits
        DrawingScope.drawLine(
                drawer,
                ColorValue.withAlpha(0.22F, baseColor),
                (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(h) & 0xffffffffL,
                (long) Float.floatToRawIntBits(width1) << 32 | Float.floatToRawIntBits(h) & 0xffffffffL,
                strokeWidth,
                480);

        // The filled segment is drawn only when v is positive, so at zero progress only the track
        // and the thumb appear.
        if (v > 0.0F) {
            DrawingScope.drawLine(
                    drawer,
                    ColorValue.withAlpha(0.95F, baseColor),
                    (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(h) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(v) << 32 | Float.floatToRawIntBits(h) & 0xffffffffL,
                    strokeWidth,
                    480);
        }
        // Thumb radius follows the same rule as the stroke: 6.5 while playing and 4.0 otherwise.
        float radius = drawer.toPx(this.isPlaying ? 6.5F : 4.0F);

        long thumbX = Float.floatToRawIntBits(v);
        // The thumb centre packs v in the high bits and h in the low bits, which places it at the
        // end of the filled segment.
        DrawingScope.drawCircle(drawer, baseColor, radius,
                Float.floatToRawIntBits(h) & 0xffffffffL | thumbX << 32, null, 120);

        return UnitResult.INSTANCE;
    }
}
