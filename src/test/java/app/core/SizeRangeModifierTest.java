/*
 * Tests the intrinsic measurements of SizeRangeModifier. With a fixed height it reports the
 * child's own width, and with a fixed width it asks the child for its height at that width. SCOPE
 * gives a density of 1 and throws on layout, which these intrinsic queries never reach. CHILD
 * answers intrinsic queries only; its measure throws.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

public class SizeRangeModifierTest {
    /**
     * With density and font scale at 1, bounds of 50.0f and 80.0f are 50 and 80 px.
     */
    private static final MeasureScope SCOPE = new MeasureScope() {
        @Override
        public LayoutHost layout(int width, int height, Map alignmentLines, Object placementBlock) {
            throw new UnsupportedOperationException();
        }

        @Override
        public float density() {
            return 1.0f;
        }

        @Override
        public float fontScale() {
            return 1.0f;
        }

        @Override
        public DrawState getLayoutDirection() {
            return DrawState.Ltr;
        }

        @Override
        public boolean isRtl() {
            return false;
        }
    };

    /** A child whose intrinsic width is 30 and whose intrinsic height is half the width it is given. */
    private static final Measurable CHILD = new Measurable() {
        @Override
        public PlacedItem measure(long constraints) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object getParentData() {
            return null;
        }

        @Override
        public int minWidth(int height) {
            return 30;
        }

        @Override
        public int maxWidth(int height) {
            return 30;
        }

        @Override
        public int minHeight(int width) {
            return width / 2;
        }

        @Override
        public int maxHeight(int width) {
            return width / 2;
        }
    };

    /**
     * size writes the four bounds straight into the fields. Float.NaN leaves a bound unset, so
     * only the pair given numbers is fixed.
     */
    private static SizeRangeModifier size(float minWidth, float maxWidth, float minHeight, float maxHeight) {
        SizeRangeModifier modifier = new SizeRangeModifier();
        modifier.minWidth = minWidth;
        modifier.maxWidth = maxWidth;
        modifier.minHeight = minHeight;
        modifier.maxHeight = maxHeight;
        return modifier;
    }

    @Test
    public void maxIntrinsicWidthWithAFixedHeightIsTheChildsWidth() {
        SizeRangeModifier modifier = size(Float.NaN, Float.NaN, 50.0f, 50.0f);
        // The offered height of 100 and the fixed 50 px height don't change the answer, because
        // the child is 30 wide at any height.
        assertEquals(30, modifier.maxIntrinsicWidth(SCOPE, CHILD, 100));
    }

    @Test
    public void minIntrinsicHeightWithAFixedWidthIsTheChildsHeightAtThatWidth() {
        SizeRangeModifier modifier = size(80.0f, 80.0f, Float.NaN, Float.NaN);
        // The 200 px offered is held to the fixed 80 px width; the child is half as tall as it is wide.
        assertEquals(40, modifier.minIntrinsicHeight(SCOPE, CHILD, 200));
    }
}
