/*
 * Draw callback whose role is fixed by the constructor used. Variant 0 draws the content and then
 * a rectangle over it with a brush and stroke style. Variant 1 draws waveform data up to a
 * progress fraction read from a ClickAction. Point data becomes a line with a gradient-filled area
 * clipped to the played width, plus a dot near completion; amplitude, interval and flag data are
 * drawn as bars by BarChart. The two long fields feed the rectangle call in variant 0 and the
 * stroke and bar calls in variant 1.
 */
package app.core;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WaveformDrawer implements Function1 {
    public final byte variant;
    /**
     * Holds a BrushType in variant 0 and a ClickAction in variant 1; strokeWidth likewise holds a
     * StrokeStyle or a WaveformData.
     */
    public final Object target;
    public final Object strokeWidth;
    public final long phase;
    public final long freq;

    public WaveformDrawer(BrushType brush, long waveAmplitude, long waveFrequency, StrokeStyle style) {
        this.variant = 0;
        this.target = brush;
        this.phase = waveAmplitude;
        this.freq = waveFrequency;
        this.strokeWidth = style;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        Object data = this.strokeWidth;
        Object target = this.target;
        switch (this.variant) {
            case 0: {
                BrushType brush = (BrushType) target;
                StrokeStyle style = (StrokeStyle) data;
                ForwardingDrawScope forwardingDrawScope = (ForwardingDrawScope) obj;
                forwardingDrawScope.drawContentNodes();
                // The content is drawn first, so the rectangle lies on top of it.
                ChartDraw.drawRect(forwardingDrawScope, brush, this.phase, this.freq, 0.0f, style, 0, 104);
                return result;
            }
            default: {
                ClickAction clickAction = (ClickAction) target;
                WaveformData waveformData = (WaveformData) data;
                DrawScope drawScope2 = (DrawScope) obj;
                // Progress is clamped to 0..1, so a callback value of 1.3 draws as fully played
                // and -0.2 as not played.
                float progress = MathUtils.clampFloat(((Number) clickAction.invoke()).floatValue(), 0.0f, 1.0f);
                boolean z = waveformData instanceof WaveformPoints;
                int sample = 0;
                long endY = this.phase;
                if (z) {
                    ArrayList points = ((WaveformPoints) waveformData).values;
                    // The scale is floored at 1, so a series whose largest value is 0 or negative
                    // still passes 1.
                    int max = Math.max(((Number) ListUtils.max(points)).intValue(), 1);
                    // The packed size holds the width's float bits in the high 32 bits and the
                    // height's in the low 32 bits.
                    float viewWidth = Float.intBitsToFloat((int) (drawScope2.getSize() >> 32));
                    int segments = points.size() - 1;
                    // Five points over a width of 400 give 4 segments and a step of 100, placing x
                    // at 0, 100, 200, 300 and 400. A single point divides by 1 and only moves to x
                    // 0.
                    float step = viewWidth / (segments >= 1 ? segments : 1);
                    MoveOp sb = PathFactory.create();
                    int size = points.size();
                    int i3 = 0;
                    while (i3 < size) {
                        Object obj2 = points.get(i3);
                        i3++;
                        int next = sample + 1;
                        // The index counts up from 0, so it can turn negative only after int
                        // overflow.
                        if (sample < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        int y = ((Number) obj2).intValue();
                        if (sample == 0) {
                            sb.moveTo(0.0f, BarChart.computeLabelY(drawScope2, max, y));
                        } else {
                            sb.lineTo(sample * step, BarChart.computeLabelY(drawScope2, max, y));
                        }
                        sample = next;
                    }
                    // A second path copies the line and closes it through the bottom-right and
                    // bottom-left corners, giving the area under the curve for the fill.
                    MoveOp path = PathFactory.create();
                    path.path.addPath(sb.path);
                    path.lineTo(Float.intBitsToFloat((int) (drawScope2.getSize() >> 32)),
                            Float.intBitsToFloat((int) (drawScope2.getSize() & 4294967295L)));
                    path.lineTo(0.0f, Float.intBitsToFloat((int) (drawScope2.getSize() & 4294967295L)));
                    path.close();
                    // Played width: progress 0.25 on a 400-wide canvas clips at x 100.
                    float clipRight = Float.intBitsToFloat((int) (drawScope2.getSize() >> 32)) * progress;
                    float canvasHeight = Float.intBitsToFloat((int) (drawScope2.getSize() & 4294967295L));
                    DrawingContext canvasHandle = drawScope2.getDrawContext();
                    long savedSize = canvasHandle.size;
                    // The canvas is saved before clipping, and the finally block restores it with
                    // the saved size. The clip therefore does not carry into later drawing, even
                    // if a draw call throws.
                    canvasHandle.getCanvas().save();
                    long highlight;
                    try {
                        ((CanvasTransform) canvasHandle.transform).clipRect(0.0f, 0.0f, clipRight, canvasHeight, 1);
                        ColorValue[] stops = new ColorValue[2];
                        highlight = Palette.accent;
                        // The fill runs from the accent at 0.18 alpha in the first stop to
                        // transparent in the second.
                        long faded = ColorValue.withAlpha(0.18f, highlight);
                        stops[0] = new ColorValue(faded);
                        long endStop = ColorValue.TRANSPARENT;
                        stops[1] = new ColorValue(endStop);
                        ChartDraw.fillPath(drawScope2, path, BrushFactory.verticalGradient(CollectionUtils.listOf(stops), 0.0f, 0.0f, 14), 0.0f, null, null, 60);
                        // Only the open line, not the closed area, is stroked, using the phase
                        // value and a width of toPx(1.4).
                        ChartDraw.strokePath(drawScope2, sb, endY, new StrokeStyle(drawScope2.toPx(1.4f), 0.0f, 1, 0, 26), 52);
                    } finally {
                        DrawStates.restore(canvasHandle, savedSize);
                    }
                    // Above 0.98 progress, a dot of radius toPx(2.4) marks the last point 1 px
                    // inside the right edge. Its x and y are packed high and low like the size.
                    if (progress > 0.98f) {
                        float radius = drawScope2.toPx(2.4f);
                        float x = Float.intBitsToFloat((int) (drawScope2.getSize() >> 32)) - 1.0f;
                        float y = BarChart.computeLabelY(drawScope2, max, ((Number) ListUtils.last(points)).intValue());
                        ChartDraw.drawCircle(drawScope2, highlight, radius,
                                (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L,
                                null, 120);
                    }
                } else {
                    boolean isAmplitude = waveformData instanceof AmplitudeData;
                    long secondary = this.freq;
                    if (isAmplitude) {
                        // Bar data goes straight to BarChart with the played fraction and both
                        // long values.
                        BarChart.drawBars(drawScope2, ((AmplitudeData) waveformData).values, progress, endY, secondary, 0.08f, new EdgePaint((byte) 1));
                    } else if (waveformData instanceof IntervalData) {
                        BarChart.drawBars(drawScope2, ((IntervalData) waveformData).values, progress, endY, secondary, 0.08f, new DispatchFunction4(waveformData, (byte) 1));
                    } else if (waveformData instanceof FlagData) {
                        // Flags become bars of 1 or 0, so [true, false] draws [1, 0], with 0.32f
                        // passed where the other kinds pass 0.08f. The loop reuses sample, which
                        // is still 0 because the point branch did not run.
                        ArrayList flags = ((FlagData) waveformData).values;
                        ArrayList values = new ArrayList<>(CollectionUtils.sizeOrDefault(flags, 10));
                        int size = flags.size();
                        while (sample < size) {
                            Object obj3 = flags.get(sample);
                            sample++;
                            values.add(Integer.valueOf(((Boolean) obj3).booleanValue() ? 1 : 0));
                        }
                        BarChart.drawBars(drawScope2, values, progress, endY, secondary, 0.32f, new EdgePaint((byte) 1));
                    } else {
                        // Any other WaveformData kind reaches the unreachable assertion; if that
                        // call returns, the callback returns null instead of Unit.
                        Assertions.unreachable();
                        result = null;
                    }
                }
                return result;
            }
        }
    }

    /**
     * Builds the variant-1 drawer; r3 becomes phase and r5 becomes freq.
     */
    public WaveformDrawer(ClickAction clickAction, WaveformData waveformData, long r3, long r5) {
        this.variant = 1;
        this.target = clickAction;
        this.strokeWidth = waveformData;
        this.phase = r3;
        this.freq = r5;
    }
}
