package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Rules of UI-kit pieces: the arrow shapes' outlines and annotated text's range overlap. */
public class UiKitRulesTest {

    private static long size(float width, float height) {
        return ((long) Float.floatToRawIntBits(width)) << 32 | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }

    private static PxRect outline(ShapeKind shape, float width, float height) {
        PixelConverter density = new PixelConverter() {
            @Override
            public float density() {
                return 2.0F;
            }

            @Override
            public float fontScale() {
                return 1.0F;
            }
        };
        return ((RectOutline) shape.createOutline(size(width, height), density, DrawState.Ltr)).rect;
    }

    @Test
    public void arrowShapesReach30DpPastTheBoxOnTheirAxisAndTheFullRectIsEmpty() {
        // 30 dp at density 2 is 60 px.
        assertEquals(new PxRect(0F, -60F, 100F, 100F), outline(ShapeKind.ARROW_LEFT, 100F, 40F));
        assertEquals(new PxRect(-60F, 0F, 160F, 40F), outline(ShapeKind.ARROW_RIGHT, 100F, 40F));
        assertEquals(PxRect.EMPTY, outline(ShapeKind.FULL_RECT, 100F, 40F));
        assertEquals(new PxRect(0F, 0F, 100F, 40F), outline(new ShapeKind((byte) 7), 100F, 40F));
    }

    @Test
    public void rangesThatOnlyTouchDoNotOverlapButAnEmptyRangeAtTheSameStartDoes() {
        assertTrue(AnnotationUtilsKt.rangesOverlap(2, 6, 5, 9));
        assertFalse(AnnotationUtilsKt.rangesOverlap(2, 5, 5, 9));
        assertTrue(AnnotationUtilsKt.rangesOverlap(5, 5, 5, 9));
        assertFalse(AnnotationUtilsKt.rangesOverlap(4, 4, 5, 9));
    }
}
