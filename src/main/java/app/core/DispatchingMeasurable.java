/*
 * Wraps a MeasurableNode so that intrinsic-size queries and parentData pass straight to it, while
 * measure never calls the delegate's measure and instead returns a FixedSizeItem built from one of
 * its intrinsic sizes. The $r8$classId byte, set once in the constructor, decides which pair of
 * enum types sizeMode and dimension are read as in measure, and it is copied into the returned
 * item. Along the chosen axis the size is the delegate's min or max intrinsic size. The other axis
 * takes the constraints' maximum when bounded.
 */
package app.core;

public final class DispatchingMeasurable implements MeasurableNode {
    public final byte $r8$classId;
    public final MeasurableNode delegate;
    public final Enum dimension;
    public final Enum sizeMode;

    /**
     * The parameter order is delegate, sizeMode, dimension, then classId; sizeMode must be the
     * MinMax enum and dimension the Dimension enum of the family that classId picks, or the casts
     * in measure throw ClassCastException.
     */
    public DispatchingMeasurable(MeasurableNode delegate, Enum sizeMode, Enum dimension, byte classId) {
        this.$r8$classId = classId;
        this.delegate = delegate;
        this.sizeMode = sizeMode;
        this.dimension = dimension;
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        // All three branches make the same delegate call, so the result here does not depend on
        // $r8$classId; the same holds for parentData and the other intrinsic methods.
        switch (this.$r8$classId) {
            case 0:
                return this.delegate.maxIntrinsicWidth(height);
            case 1:
                return this.delegate.maxIntrinsicWidth(height);
            default:
                return this.delegate.maxIntrinsicWidth(height);
        }
    }

    @Override
    public final MeasuredItem measure(long constraints) {
        byte classId = this.$r8$classId;
        Enum mode = this.sizeMode;
        Enum side = this.dimension;
        MeasurableNode measurable = this.delegate;
        // Size used along the measured axis when the constraints are unbounded
        int i = 32767;
        // Case 0 reads the Intrinsic enums, case 1 the Measure enums, and any other value the
        // Layout enums; apart from that the three branches compute alike.
        switch (classId) {
            case 0:
                IntrinsicDimension intrinsicDimension = (IntrinsicDimension) side;
                IntrinsicMinMax intrinsicMinMax = (IntrinsicMinMax) mode;
                // Width example: with Max and constraints whose bounded max height is 200, the
                // item is maxIntrinsicWidth(200) wide and 200 high; with an unbounded height it is
                // 32767 high.
                if (intrinsicDimension == IntrinsicDimension.Width) {
                    return new FixedSizeItem(intrinsicMinMax == IntrinsicMinMax.Max ? measurable.maxIntrinsicWidth(ConstraintsUtil.maxHeight(constraints)) : measurable.minIntrinsicWidth(ConstraintsUtil.maxHeight(constraints)), ConstraintsUtil.hasBoundedHeight(constraints) ? ConstraintsUtil.maxHeight(constraints) : i, (byte) 0);
                }
                // For Height the intrinsic height is asked at the max width, and the item's width
                // becomes that max when bounded, else it stays 32767.
                int height = intrinsicMinMax == IntrinsicMinMax.Max ? measurable.maxIntrinsicHeight(ConstraintsUtil.maxWidth(constraints)) : measurable.minIntrinsicHeight(ConstraintsUtil.maxWidth(constraints));
                if (ConstraintsUtil.hasBoundedWidth(constraints)) {
                    i = ConstraintsUtil.maxWidth(constraints);
                }
                return new FixedSizeItem(i, height, (byte) 0);
            case 1:
                MeasureDimension measureDimension = (MeasureDimension) side;
                MeasureMinMax measureMinMax = (MeasureMinMax) mode;
                if (measureDimension == MeasureDimension.Width) {
                    return new FixedSizeItem(measureMinMax == MeasureMinMax.Max ? measurable.maxIntrinsicWidth(ConstraintsUtil.maxHeight(constraints)) : measurable.minIntrinsicWidth(ConstraintsUtil.maxHeight(constraints)), ConstraintsUtil.hasBoundedHeight(constraints) ? ConstraintsUtil.maxHeight(constraints) : i, (byte) 1);
                }
                int height2 = measureMinMax == MeasureMinMax.Max ? measurable.maxIntrinsicHeight(ConstraintsUtil.maxWidth(constraints)) : measurable.minIntrinsicHeight(ConstraintsUtil.maxWidth(constraints));
                if (ConstraintsUtil.hasBoundedWidth(constraints)) {
                    i = ConstraintsUtil.maxWidth(constraints);
                }
                return new FixedSizeItem(i, height2, (byte) 1);
            default:
                // Any $r8$classId other than 0 or 1 lands here and is stored in the item as 2.
                LayoutDimension layoutDimension = (LayoutDimension) side;
                LayoutMinMax layoutMinMax = (LayoutMinMax) mode;
                if (layoutDimension == LayoutDimension.Width) {
                    return new FixedSizeItem(layoutMinMax == LayoutMinMax.Max ? measurable.maxIntrinsicWidth(ConstraintsUtil.maxHeight(constraints)) : measurable.minIntrinsicWidth(ConstraintsUtil.maxHeight(constraints)), ConstraintsUtil.hasBoundedHeight(constraints) ? ConstraintsUtil.maxHeight(constraints) : i, (byte) 2);
                }
                int height3 = layoutMinMax == LayoutMinMax.Max ? measurable.maxIntrinsicHeight(ConstraintsUtil.maxWidth(constraints)) : measurable.minIntrinsicHeight(ConstraintsUtil.maxWidth(constraints));
                if (ConstraintsUtil.hasBoundedWidth(constraints)) {
                    i = ConstraintsUtil.maxWidth(constraints);
                }
                return new FixedSizeItem(i, height3, (byte) 2);
        }
    }

    @Override
    public final Object parentData() {
        // parentData comes from the delegate unchanged, so the wrapper adds no parent data of its
        // own.
        switch (this.$r8$classId) {
            case 0:
                return this.delegate.parentData();
            case 1:
                return this.delegate.parentData();
            default:
                return this.delegate.parentData();
        }
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        switch (this.$r8$classId) {
            case 0:
                return this.delegate.maxIntrinsicHeight(width);
            case 1:
                return this.delegate.maxIntrinsicHeight(width);
            default:
                return this.delegate.maxIntrinsicHeight(width);
        }
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        switch (this.$r8$classId) {
            case 0:
                return this.delegate.minIntrinsicHeight(width);
            case 1:
                return this.delegate.minIntrinsicHeight(width);
            default:
                return this.delegate.minIntrinsicHeight(width);
        }
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        switch (this.$r8$classId) {
            case 0:
                return this.delegate.minIntrinsicWidth(height);
            case 1:
                return this.delegate.minIntrinsicWidth(height);
            default:
                return this.delegate.minIntrinsicWidth(height);
        }
    }
}
