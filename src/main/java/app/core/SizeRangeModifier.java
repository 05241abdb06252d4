/*
 * A layout modifier that bounds a child's size by optional dp limits, where NaN marks an unset
 * bound. packConstraints turns the four dp fields into a pixel constraint range at the current
 * density. measure merges that range with the incoming constraints, measures the single child and
 * sizes the layout to the child's result. The four intrinsic methods apply the same range to the
 * child's intrinsic sizes, and isFixedSize switches measure from per-bound merging to constraining
 * the incoming constraints by the whole range.
 */
package app.core;

public final class SizeRangeModifier extends ModifierNode implements LayoutModifierNode {
    /**
     * Bounds in dp, where NaN means unset. packConstraints uses 0 for a missing minimum and
     * Integer.MAX_VALUE for a missing maximum.
     */
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    /**
     * When true, measure constrains the incoming constraints by the target range, and the
     * intrinsic methods pass the given cross-axis size to the child unclamped.
     */
    public boolean isFixedSize;

    @Override
    public final int minIntrinsicWidth(MeasureScope scope, Measurable measurable, int height) {
        long constraints = this.packConstraints(scope);
        int result;
        // When the target width range is fixed, its width is returned without asking the child.
        if (ConstraintsUtils.hasFixedWidth(constraints)) {
            result = Constraints.maxWidth(constraints);
        } else {
            result = height;
            // Otherwise the height handed to the child is first clamped into the target height
            // range, unless isFixedSize. The child's answer is then clamped into the target width
            // range.
            if (!this.isFixedSize) {
                result = ConstraintsUtils.constrainHeight(height, constraints);
            }

            result = ConstraintsUtils.constrainWidth(measurable.minWidth(result), constraints);
        }

        return result;
    }

    @Override
    public final int maxIntrinsicWidth(MeasureScope scope, Measurable measurable, int height) {
        long constraints = this.packConstraints(scope);
        int result;
        if (ConstraintsUtils.hasFixedWidth(constraints)) {
            result = Constraints.maxWidth(constraints);
        } else {
            result = height;
            if (!this.isFixedSize) {
                result = ConstraintsUtils.constrainHeight(height, constraints);
            }

            result = ConstraintsUtils.constrainWidth(measurable.maxWidth(result), constraints);
        }

        return result;
    }

    @Override
    public final LayoutHost measure(MeasureScope scope, Measurable measurable, long constraints) {
        long target = this.packConstraints(scope);
        long childConstraints;
        if (this.isFixedSize) {
            // Fixed size: the incoming constraints are constrained by the whole target range.
            childConstraints = ConstraintsUtils.constrain(constraints, target);
        } else {
            int childMinWidth;
            // A set bound takes the target's value. An unset bound keeps the incoming value but
            // may not cross the target's opposite bound. Example: with minWidth unset, an incoming
            // min of 300 and a target max of 200, the child min becomes 200.
            if (!Float.isNaN(this.minWidth)) {
                childMinWidth = Constraints.minWidth(target);
            } else {
                childMinWidth = Constraints.minWidth(constraints);
                int limit = Constraints.maxWidth(target);
                if (childMinWidth > limit) {
                    childMinWidth = limit;
                }
            }

            int childMaxWidth;
            // An unset maximum keeps the incoming max but never drops below the target min: an
            // incoming max of 100 with a target min of 150 gives 150.
            if (!Float.isNaN(this.maxWidth)) {
                childMaxWidth = Constraints.maxWidth(target);
            } else {
                childMaxWidth = Constraints.maxWidth(constraints);
                int limit = Constraints.minWidth(target);
                if (childMaxWidth < limit) {
                    childMaxWidth = limit;
                }
            }

            int childMinHeight;
            if (!Float.isNaN(this.minHeight)) {
                childMinHeight = Constraints.minHeight(target);
            } else {
                childMinHeight = Constraints.minHeight(constraints);
                int limit = Constraints.maxHeight(target);
                if (childMinHeight > limit) {
                    childMinHeight = limit;
                }
            }

            int childMaxHeight;
            if (!Float.isNaN(this.maxHeight)) {
                childMaxHeight = Constraints.maxHeight(target);
            } else {
                childMaxHeight = Constraints.maxHeight(constraints);
                int limit = Constraints.minHeight(target);
                if (childMaxHeight < limit) {
                    childMaxHeight = limit;
                }
            }

            childConstraints = ConstraintsUtils.Constraints(childMinWidth, childMaxWidth, childMinHeight, childMaxHeight);
        }

        PlacementScope placeable = measurable.measure(childConstraints);
        int width = placeable.width;
        int height = placeable.height;
        // The child is placed by a PlacementBlock, and the layout takes exactly the child's
        // measured size along with an empty map.
        PlacementBlock placeAction = new PlacementBlock(placeable, (byte) 10);
        return scope.layout(width, height, MapConstants.EMPTY, placeAction);
    }

    @Override
    public final int minIntrinsicHeight(MeasureScope scope, Measurable measurable, int width) {
        long constraints = this.packConstraints(scope);
        int result;
        if (ConstraintsUtils.hasFixedHeight(constraints)) {
            result = Constraints.maxHeight(constraints);
        } else {
            result = width;
            if (!this.isFixedSize) {
                result = ConstraintsUtils.constrainWidth(width, constraints);
            }

            result = ConstraintsUtils.constrainHeight(measurable.minHeight(result), constraints);
        }

        return result;
    }

    @Override
    public final int maxIntrinsicHeight(MeasureScope scope, Measurable measurable, int width) {
        long constraints = this.packConstraints(scope);
        int result;
        if (ConstraintsUtils.hasFixedHeight(constraints)) {
            result = Constraints.maxHeight(constraints);
        } else {
            result = width;
            if (!this.isFixedSize) {
                result = ConstraintsUtils.constrainWidth(width, constraints);
            }

            result = ConstraintsUtils.constrainHeight(measurable.maxHeight(result), constraints);
        }

        return result;
    }

    public final long packConstraints(MeasureScope scope) {
        // The maxima are computed first because each minimum is clamped to its maximum.
        boolean noMaxWidth = Float.isNaN(this.maxWidth);
        int minHeightPx = 0;
        int maxWidthPx;
        if (!noMaxWidth) {
            maxWidthPx = scope.dpToRoundedPx(this.maxWidth);
            // A negative pixel result clamps to zero.
            if (maxWidthPx < 0) {
                maxWidthPx = 0;
            }
        } else {
            maxWidthPx = Integer.MAX_VALUE;
        }

        int maxHeightPx;
        if (!Float.isNaN(this.maxHeight)) {
            maxHeightPx = scope.dpToRoundedPx(this.maxHeight);
            if (maxHeightPx < 0) {
                maxHeightPx = 0;
            }
        } else {
            maxHeightPx = Integer.MAX_VALUE;
        }

        int minWidthPx;
        if (!Float.isNaN(this.minWidth)) {
            minWidthPx = scope.dpToRoundedPx(this.minWidth);
            if (minWidthPx < 0) {
                minWidthPx = 0;
            }

            // A minimum larger than the maximum is lowered to it. With minWidth 100 dp and
            // maxWidth 50 dp at 2 px per dp, the minimum becomes 200 px and is then cut to 100 px.
            if (minWidthPx > maxWidthPx) {
                minWidthPx = maxWidthPx;
            }

            // An unbounded minimum falls back to zero
            if (minWidthPx == Integer.MAX_VALUE) {
                minWidthPx = 0;
            }
        } else {
            minWidthPx = 0;
        }

        if (!Float.isNaN(this.minHeight)) {
            int heightPx = scope.dpToRoundedPx(this.minHeight);
            if (heightPx < 0) {
                heightPx = 0;
            }

            if (heightPx > maxHeightPx) {
                heightPx = maxHeightPx;
            }

            // Same rule as for width: a minimum that equals Integer.MAX_VALUE leaves the minimum
            // height at 0.
            if (heightPx != Integer.MAX_VALUE) {
                minHeightPx = heightPx;
            }
        }

        return ConstraintsUtils.Constraints(minWidthPx, maxWidthPx, minHeightPx, maxHeightPx);
    }
}
