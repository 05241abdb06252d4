/*
 * Layout node that sizes its child to the child's intrinsic height: IntrinsicMode.Min queries
 * minHeight and any other mode queries maxHeight. s1 turns that height into constraints that allow
 * any width and fix the height, and t1 reports fillBounds.
 */
package app.core;

import app.core.b13;
import app.core.kx2;

public final class IntrinsicSizeNode extends b13 {
    public IntrinsicMode intrinsicMode;
    public boolean fillBounds;

    @Override
    public final int S0(MeasureScope scope, Measurable measurable, int i) {
        IntrinsicMode mode = this.intrinsicMode;
        IntrinsicMode min = IntrinsicMode.Min;
        return mode == min ? measurable.minHeight(i) : measurable.maxHeight(i);
    }

    @Override
    public final int q(MeasureScope scope, Measurable measurable, int i) {
        IntrinsicMode mode = this.intrinsicMode;
        IntrinsicMode min = IntrinsicMode.Min;
        return mode == min ? measurable.minHeight(i) : measurable.maxHeight(i);
    }

    @Override
    public final long s1(Measurable measurable, long j) {
        IntrinsicMode mode = this.intrinsicMode;
        IntrinsicMode min = IntrinsicMode.Min;
        // Queries at the incoming maximum width. For example, mode Min with a minHeight of 40
        // gives a width of 0 to Integer.MAX_VALUE and a height of exactly 40.
        int height = mode == min ? measurable.minHeight(Constraints.maxWidth(j)) : measurable.maxHeight(Constraints.maxWidth(j));
        // A negative intrinsic height is clamped to 0.
        if (height < 0) {
            height = 0;
        }
        if (height < 0) {
            kx2.a("height must be >= 0");
        }
        return Constraints.of(0, Integer.MAX_VALUE, height, height);
    }

    @Override
    public final boolean t1() {
        return this.fillBounds;
    }

    public IntrinsicSizeNode(byte b) {
        super(b);
    }
}
