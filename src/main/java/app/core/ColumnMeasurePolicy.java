/*
 * Measures and places children stacked in a column, with the vertical arrangement supplying both
 * the spacing and the positions along the main axis. measure unpacks the constraints and hands
 * them, the rounded spacing and this policy to a shared column layout routine, which calls back
 * into place, arrange and the axis-size methods. place passes this policy on to ColumnPlacement,
 * which positions each child. The four intrinsic methods answer size queries without a full
 * layout. In them, children with a positive weight share the leftover space in proportion to their
 * weight, and children with a negative weight add nothing but spacing.
 */
package app.core;

import java.util.List;

public final class ColumnMeasurePolicy implements MeasurePolicy, IntrinsicMeasurePolicy, ColumnPolicy, ColumnLayoutPolicy {
    public final Alignment2 horizontalAlignment;
    public final Arrangement verticalArrangement;

    public ColumnMeasurePolicy(Arrangement vertical, Alignment2 horizontal) {
        verticalArrangement = vertical;
        horizontalAlignment = horizontal;
    }

    @Override
    public final LayoutHost measure(MeasureScope measureScope, List list, long j) {
        // Splits the packed constraints j into min and max width and height, and converts the
        // arrangement's dp spacing to whole pixels. It allocates one placement slot per child and
        // passes the full child range from 0 to list.size().
        return EffectHelper.layoutColumn(this, Constraints.minWidth(j), Constraints.maxWidth(j),
                Constraints.minHeight(j), Constraints.maxHeight(j),
                measureScope.dpToRoundedPx(verticalArrangement.spacing()),
                measureScope, list, new PlacementScope[list.size()], 0, list.size(),
                null, 0);
    }

    @Override
    public final LayoutHost place(PlacementScope[] placeables,
                                  MeasureScope measureScope,
                                  int[] iArr,
                                  int i,
                                  int i2,
                                  int[] iArr2,
                                  int i3,
                                  int i4,
                                  int i5) {
        // Reports a layout of i2 by i with no alignment lines. The actual positioning happens
        // later, when ColumnPlacement runs with the placeables, this policy, i2 and the iArr
        // offsets.
        return measureScope.layout(i2, i, MapConstants.EMPTY,
                new ColumnPlacement(placeables, this, i2, measureScope, iArr));
    }

    @Override
    public final long mainAxisSize(int i, int i2, int i3, boolean z) {
        // Both helpers receive the same arguments, 0, i3, i and i2. z only chooses the centered
        // offset (true) or the packed offset (false).
        if (!z) {
            return Arrangements.packedOffset(0, i3, i, i2);
        }
        return Layouts.centeredOffset(0, i3, i, i2);
    }

    @Override
    public final int crossAxisSize(PlacementScope placeable) {
        return placeable.height;
    }

    @Override
    public final int crossAxisLength(PlacementScope placeable) {
        return placeable.width;
    }

    @Override
    public final void arrange(int i, int[] iArr, int[] iArr2, MeasureScope averageMeasurements) {
        // The arrangement receives the scope first, then the total size and both arrays, which is
        // a different order from this method's own parameters.
        verticalArrangement.arrange(averageMeasurements, i, iArr, iArr2);
    }

    @Override
    public final int minIntrinsicHeight(LayoutDirectional nodeCoordinator, List list, int i) {
        int roundToPx = nodeCoordinator.dpToRoundedPx(verticalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int i2 = 0;
        int i3 = 0;
        float f = 0.0f;
        // Unweighted children add their min height directly. Weighted children instead track the
        // largest height needed per unit of weight, and the total weight, so the weighted space is
        // sized as if every weighted child got the per-unit share of the neediest one.
        for (int i4 = 0; i4 < size; i4++) {
            Measurable intrinsicMeasurable = (Measurable) list.get(i4);
            float weight = AnimationUtils.getWeight(AnimationUtils.getParentData(intrinsicMeasurable));
            int d = intrinsicMeasurable.minHeight(i);
            if (weight == 0.0f) {
                i3 += d;
            } else if (weight > 0.0f) {
                float f2 = f + weight;
                i2 = Math.max(i2, Math.round(((float) d) / weight));
                f = f2;
            }
        }
        // Spacing is counted between every pair of children, weighted or not. Example: unweighted
        // 40, weight 1 needing 30, weight 2 needing 50, spacing 8. This gives 40 + round(max(30,
        // 25) * 3) + 8 * 2 = 146.
        return (i3 + Math.round(((float) i2) * f)) + (roundToPx * (list.size() - 1));
    }

    @Override
    public final int maxIntrinsicHeight(LayoutDirectional nodeCoordinator, List list, int i) {
        int roundToPx = nodeCoordinator.dpToRoundedPx(verticalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int i2 = 0;
        int i3 = 0;
        float f = 0.0f;
        // Same computation as minIntrinsicHeight, but using each child's max height. Here the
        // variable roles are swapped: i2 sums the unweighted heights and i3 tracks the per-weight
        // maximum.
        for (int i4 = 0; i4 < size; i4++) {
            Measurable intrinsicMeasurable = (Measurable) list.get(i4);
            float weight = AnimationUtils.getWeight(AnimationUtils.getParentData(intrinsicMeasurable));
            int k0 = intrinsicMeasurable.maxHeight(i);
            if (weight == 0.0f) {
                i2 += k0;
            } else if (weight > 0.0f) {
                float f2 = f + weight;
                i3 = Math.max(i3, Math.round(((float) k0) / weight));
                f = f2;
            }
        }
        return (i2 + Math.round(((float) i3) * f)) + (roundToPx * (list.size() - 1));
    }

    @Override
    public final int minIntrinsicWidth(LayoutDirectional nodeCoordinator, List list, int i) {
        int roundToPx = nodeCoordinator.dpToRoundedPx(verticalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        // Spacing is charged to the height budget first, capped at the available height i.
        int min = Math.min((list.size() - 1) * roundToPx, i);
        int i2 = 0;
        int size = list.size();
        int i3 = 0;
        float f = 0.0f;
        for (int i4 = 0; i4 < size; i4++) {
            Measurable intrinsicMeasurable = (Measurable) list.get(i4);
            float weight = AnimationUtils.getWeight(AnimationUtils.getParentData(intrinsicMeasurable));
            if (weight == 0.0f) {
                // Integer.MAX_VALUE means unbounded height. Otherwise each unweighted child gets
                // its min height, capped at what remains of i, and that capped height is added to
                // the used total before the child's min width is queried.
                int i5 = i == Integer.MAX_VALUE ? Integer.MAX_VALUE : i - min;
                int min2 = Math.min(intrinsicMeasurable.minHeight(Integer.MAX_VALUE), i5);
                min += min2;
                i2 = Math.max(i2, intrinsicMeasurable.minWidth(min2));
            } else if (weight > 0.0f) {
                f += weight;
            }
        }
        int i42 = 0;
        // Leftover height is divided by the total weight to get a per-unit share; unbounded height
        // gives each weighted child unbounded height. Example: i 300, used 100, total weight 4
        // gives 50 per unit, so a weight-2 child is queried at height 100.
        if (f != 0.0f) {
            if (i == Integer.MAX_VALUE) {
                i42 = Integer.MAX_VALUE;
            } else {
                i42 = Math.round(((float) Math.max(i - min, 0)) / f);
            }
        }
        int size2 = list.size();
        // The second pass reuses i3, still 0 from its declaration, as the index. It only visits
        // weighted children, because unweighted ones were already measured in the first pass.
        for (; i3 < size2; i3++) {
            Measurable intrinsicMeasurable2 = (Measurable) list.get(i3);
            float weight2 = AnimationUtils.getWeight(AnimationUtils.getParentData(intrinsicMeasurable2));
            if (weight2 > 0.0f) {
                i2 = Math.max(i2,
                        intrinsicMeasurable2.minWidth(i42 != Integer.MAX_VALUE ? Math.round(((float) i42) * weight2) : Integer.MAX_VALUE));
            }
        }
        return i2;
    }

    @Override
    public final int maxIntrinsicWidth(LayoutDirectional nodeCoordinator, List list, int i) {
        int roundToPx = nodeCoordinator.dpToRoundedPx(verticalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int min = Math.min((list.size() - 1) * roundToPx, i);
        int i2 = 0;
        int size = list.size();
        int i3 = 0;
        float f = 0.0f;
        for (int i4 = 0; i4 < size; i4++) {
            Measurable intrinsicMeasurable = (Measurable) list.get(i4);
            float weight = AnimationUtils.getWeight(AnimationUtils.getParentData(intrinsicMeasurable));
            if (weight == 0.0f) {
                int i5 = i == Integer.MAX_VALUE ? Integer.MAX_VALUE : i - min;
                // The height budget for each unweighted child still comes from its min height, not
                // its max height; only the width query uses max.
                int min2 = Math.min(intrinsicMeasurable.minHeight(Integer.MAX_VALUE), i5);
                min += min2;
                i2 = Math.max(i2, intrinsicMeasurable.maxWidth(min2));
            } else if (weight > 0.0f) {
                f += weight;
            }
        }
        int i42 = 0;
        if (f != 0.0f) {
            if (i == Integer.MAX_VALUE) {
                i42 = Integer.MAX_VALUE;
            } else {
                i42 = Math.round(((float) Math.max(i - min, 0)) / f);
            }
        }
        int size2 = list.size();
        for (; i3 < size2; i3++) {
            Measurable intrinsicMeasurable2 = (Measurable) list.get(i3);
            float weight2 = AnimationUtils.getWeight(AnimationUtils.getParentData(intrinsicMeasurable2));
            if (weight2 > 0.0f) {
                i2 = Math.max(i2,
                        intrinsicMeasurable2.maxWidth(i42 != Integer.MAX_VALUE ? Math.round(((float) i42) * weight2) : Integer.MAX_VALUE));
            }
        }
        return i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColumnMeasurePolicy)) {
            return false;
        }
        ColumnMeasurePolicy boxColumnMeasurePolicy = (ColumnMeasurePolicy) obj;
        // Two policies are equal when both their arrangement and their alignment are equal.
        return verticalArrangement.equals(boxColumnMeasurePolicy.verticalArrangement) && horizontalAlignment.equals(boxColumnMeasurePolicy.horizontalAlignment);
    }

    @Override
    public final int hashCode() {
        // Requires horizontalAlignment to be an Alignments.Bias, since the cast throws for any
        // other Alignment2. The hash mixes that bias's horizontal value with the arrangement's
        // hash.
        return Float.hashCode(((Alignments.Bias) horizontalAlignment).horizontal) + (verticalArrangement.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ColumnMeasurePolicy(verticalArrangement=" + verticalArrangement + ", horizontalAlignment=" + horizontalAlignment + ")";
    }
}
