/*
 * Checks LinearGradientBrush equality and shader creation. Brushes built from the same colours,
 * stops and points are equal and hash alike, and a different end point makes them unequal. An end
 * point at positive infinity still yields a shader. One stop for two colours makes createShader
 * throw IllegalArgumentException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LinearGradientBrushTest {
    /**
     * Packs x into the high 32 bits and y into the low 32 bits as raw float bits. The mask stops a
     * negative y's sign bits from filling the high half.
     */
    private static long offset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    private static LinearGradientBrush fade(float endY) {
        return new LinearGradientBrush(Arrays.asList(new ColorValue(ColorValue.black), new ColorValue(ColorValue.transparent)),
                new ArrayList<>(Arrays.asList(0.0F, 1.0F)), offset(0.0F, 0.0F), offset(0.0F, endY));
    }

    @Test
    public void equalBrushesHashAlikeAndAnInfiniteEndStillMakesAShader() {
        assertEquals(fade(100.0F), fade(100.0F));
        assertEquals(fade(100.0F).hashCode(), fade(100.0F).hashCode());
        assertFalse(fade(100.0F).equals(fade(50.0F)));
        assertNotNull(fade(Float.POSITIVE_INFINITY).createShader(offset(200.0F, 100.0F)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void stopsMustMatchTheColours() {
        // Two colours but only one stop, and the exception is expected only once createShader
        // runs.
        new LinearGradientBrush(Arrays.asList(new ColorValue(ColorValue.black), new ColorValue(ColorValue.white)),
                new ArrayList<>(Arrays.asList(0.0F)), offset(0.0F, 0.0F), offset(0.0F, 1.0F)).createShader(offset(10.0F, 10.0F));
    }
}
