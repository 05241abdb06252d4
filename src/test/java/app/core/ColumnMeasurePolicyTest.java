/*
 * Tests ColumnMeasurePolicy.minIntrinsicHeight with hand-built children that report only heights
 * and an optional weight, inside a density-1 left-to-right scope. A child's weight reaches the
 * policy through its parent data as RowColumnData.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ColumnMeasurePolicyTest {
    /**
     * minHeight and maxHeight give the fixed height for any width, and widths are 0; a weight of 0
     * gives null parent data, marking the child unweighted.
     */
    private static Measurable child(int height, float weight) {
        return new Measurable() {
            @Override
            public PlacedItem measure(long constraints) {
                // Any call to measure fails the test, so the intrinsic query must work from the
                // intrinsic methods alone.
                throw new UnsupportedOperationException();
            }

            @Override
            public Object getParentData() {
                return weight > 0 ? new RowColumnData(weight, true) : null;
            }

            @Override
            public int minWidth(int h) {
                return 0;
            }

            @Override
            public int maxWidth(int h) {
                return 0;
            }

            @Override
            public int minHeight(int w) {
                return height;
            }

            @Override
            public int maxHeight(int w) {
                return height;
            }
        };
    }

    /**
     * Density and font scale are 1, so spacedBy(4.0f) is 4 px.
     */
    private static final LayoutDirectional SCOPE = new LayoutDirectional() {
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

    @Test
    public void weightedChildrenShareTheHeightTheTallestPerWeightNeeds() {
        ColumnMeasurePolicy policy = new ColumnMeasurePolicy(Arrangement.spacedBy(4.0f), Alignments.CENTER_HORIZONTALLY);
        // The weight-2 child needs only 6 / 2 = 3 per unit, less than the weight-1 child's 5, so
        // it does not set the share: 10 + 15 + 8 = 33.
        List children = Arrays.asList(child(10, 0f), child(6, 2f), child(5, 1f));
        // 10 fixed; the weight-1 child needs 5 per unit of weight, so 3 units take 15; two gaps of 4.
        assertEquals(33, policy.minIntrinsicHeight(SCOPE, children, 100));
    }
}
