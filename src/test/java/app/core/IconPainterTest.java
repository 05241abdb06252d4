/*
 * Paints icons onto a canvas that counts draw calls instead of drawing. Every IconType value must
 * return a non-null drawing result. The transport icons must issue the expected mix of rectangles,
 * circles and paths. paint() builds a fresh canvas for each icon, so the counts never carry over
 * from one icon to the next.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** IconPainter draws each icon by its ordinal: the shapes it draws for an icon follow IconType's order. */
@RunWith(RobolectricTestRunner.class)
public class IconPainterTest {

    /** Counts what is drawn on it. */
    static final class CountingCanvas extends Canvas {
        int rects;
        int circles;
        int paths;

        CountingCanvas() {
            // The 48 by 48 backing bitmap matches the 48F width and height given to
            // CanvasDrawingScope in paint().
            super(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        }

        /**
         * Each counted override only increments its tally and skips the real draw, so nothing
         * reaches the bitmap.
         */
        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            rects++;
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            circles++;
        }

        @Override
        public void drawPath(android.graphics.Path path, Paint paint) {
            paths++;
        }

        /**
         * Rounded rectangles are swallowed without being counted. An icon that drew its bars as
         * rounded rects would leave rects at zero.
         */
        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
        }
    }

    private static CountingCanvas paint(IconType icon) {
        CountingCanvas canvas = new CountingCanvas();
        Object result = new IconPainter(icon, 1.8F, ColorValue.white).invoke(new CanvasDrawingScope(canvas, 48F, 48F, 2F));
        // A null result fails with the icon's name in the message, so one bad entry in the enum
        // loop is easy to find.
        assertNotNull(icon + " has a drawing", result);
        return canvas;
    }

    @Test
    public void everyIconHasItsOwnDrawing() {
        for (IconType icon : IconType.values()) {
            paint(icon);
        }
    }

    @Test
    public void theTransportIconsAreTheShapesTheirNamesSay() {
        CountingCanvas pause = paint(IconType.Pause);
        assertEquals("two bars", 2, pause.rects);
        assertEquals(0, pause.paths);
        CountingCanvas play = paint(IconType.Play);
        assertEquals("one triangle", 1, play.paths);
        assertEquals(0, play.rects);
        CountingCanvas next = paint(IconType.Next);
        assertEquals(1, next.paths);
        assertEquals("a triangle and its bar", 1, next.rects);
        assertEquals("three dots", 3, paint(IconType.More).circles);
    }
}
