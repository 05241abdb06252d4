/*
 * Checks BarChart's figure format and how drawBars lays out and colours its bars. Drawing goes
 * onto a canvas that records each rounded rectangle and its paint colour, and the scope gives that
 * canvas as 100 by 50 at density 1, so the asserted numbers are pixels.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The listening story's charts: the figures' number format and the bars' layout and colours. */
@RunWith(RobolectricTestRunner.class)
public class BarChartTest {

    /** Keeps each rounded rectangle drawn on it, with its paint's colour. */
    static final class RecordingCanvas extends Canvas {
        /**
         * One array per drawRoundRect call: left, top, right, bottom, then the x corner radius.
         */
        final List<float[]> rects = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();

        RecordingCanvas() {
            super(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            // super is not called, so nothing is painted; only the record matters.
            rects.add(new float[]{rect.left, rect.top, rect.right, rect.bottom, rx});
            colors.add(paint.getColor());
        }
    }

    @Test
    public void valuesAreGroupedWithTheirPrecision() {
        // One decimal keeps .5 and groups the thousands; with zero decimals 1200.4 rounds to
        // 1,200.
        assertEquals("1,234.5", BarChart.formatValue(1, 1234.5));
        assertEquals("1,200", BarChart.formatValue(0, 1200.4));
    }

    @Test
    public void barsShareTheWidthStandOnTheBottomAndMuteZerosAndUnlitOnes() {
        RecordingCanvas canvas = new RecordingCanvas();
        CanvasDrawingScope scope = new CanvasDrawingScope(canvas, 100.0F, 50.0F, 1.0F);
        long lit = Color2.PRIMARY_TEXT;
        long muted = Color2.HINT_TEXT;
        // Five bars and four 2 px gaps in 100 px: 18.4 px each; a zero bar keeps the 8% floor (4 px of 50).
        BarChart.drawBars(scope, Arrays.asList(0, 5, 10, 5, 10), 1.0F, lit, muted, 0.08F, new DispatchFunction4(null, (byte) 1));
        assertEquals(5, canvas.rects.size());
        // The corner radius 9.2 is half the 18.4 bar width, so each bar's top is fully rounded.
        assertArrayEquals(new float[]{0.0F, 46.0F, 18.4F, 50.0F, 9.2F}, canvas.rects.get(0), 0.01F);
        // Value 5 of a maximum of 10 fills half the height, top 25; left is 18.4 plus the 2 px
        // gap, 20.4.
        assertArrayEquals(new float[]{20.4F, 25.0F, 38.8F, 50.0F, 9.2F}, canvas.rects.get(1), 0.01F);
        // The maximum bar reaches the top, 0; its left is 2 × (18.4 + 2) = 40.8.
        assertArrayEquals(new float[]{40.8F, 0.0F, 59.2F, 50.0F, 9.2F}, canvas.rects.get(2), 0.01F);
        // toArgb turns the packed long colours into the int form Paint reports, so they compare
        // with the recorded ones.
        int on = ColorValue.toArgb(lit);
        int off = ColorValue.toArgb(muted);
        // Bars 1 and 2 are lit; the zero bar and the last two, whose values equal lit ones, are
        // muted, so the colour does not follow the value alone.
        assertEquals(Arrays.asList(off, on, on, off, off), canvas.colors);
    }
}
