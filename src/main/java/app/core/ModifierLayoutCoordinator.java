/*
 * Wraps the next coordinator (current) and routes its measuring and intrinsic-size queries through
 * a LayoutModifierNode, passing both itself and the wrapped coordinator. Remeasuring stores the
 * constraints, runs the policy's measure, records the result and calls onMeasured. Placement then
 * runs updateLayerBlock, which places children from that stored result. Drawing forwards to the
 * wrapped coordinator and may add a one-pixel outline of the bounds. Alignment lines come from the
 * draw delegate's cached map whenever that delegate exists.
 */
package app.core;

/*
 Layout node for layout modifiers.
*/
public final class ModifierLayoutCoordinator extends LayoutCoordinator {

    /**
     * Stroke paint shared by all instances for the layout-bounds outline: highlight color, width
     * 1, style 1.
     */
    public static final ColorState LAYOUT_BOUNDS_PAINT;


    static {
        final ColorState paint = EffectRunner.createColorState();
        paint.setColor(ColorValue.HIGHLIGHT);
        paint.setStrokeWidth(1.f);
        paint.setStyle(1);
        LAYOUT_BOUNDS_PAINT = paint;
    }


    public LayoutModifierNode measurePolicy;


    public DrawDelegateBase drawDelegate;


    public ModifierLayoutCoordinator(ComposeViewNode root, LayoutModifierNode measurePolicy) {
        super(root);

        this.measurePolicy = measurePolicy;
        // The delegate is created up front only when the root has a lookahead root; otherwise
        // ensureDrawDelegate creates it on demand.
        this.drawDelegate = (root.lookaheadRoot != null) ? new DrawDelegateBase(this) : null;

        // A node whose head carries kind flag 0x200 is rejected with a class-cast error.
        if ((((ModifierNode)this.measurePolicy).head.kindFlags & 0x200) != 0) {
            ThrowHelpers.throwClassCast();
            throw null;
        }
    }


    @Override
    public final ModifierNode getModifierElement() {
        return ((ModifierNode) this.measurePolicy).head;
    }


    @Override
    public final int minIntrinsicWidth(int height) {
        final LayoutCoordinator current = this.current;
        // The getClass call only forces a NullPointerException when no wrapped coordinator is set;
        // each method that uses current has the same guard.
        current.getClass();
        return this.measurePolicy.minIntrinsicWidth(this, current, height);
    }


    @Override
    public final PlacedElement remeasure(long size) {
        // Constraints must be set before measure runs, and onMeasured comes after setMeasureResult
        // so it sees the new result.
        setMeasurementConstraints(size);

        final LayoutCoordinator current = this.current;
        current.getClass();
        setMeasureResult(this.measurePolicy.measure(this, current, size));
        onMeasured();

        return this;
    }


    @Override
    public final void drawContent(DrawScope2 drawScope, NavigateAction navigateAction) {
        final LayoutCoordinator current = this.current;
        current.getClass();
        current.draw(drawScope, navigateAction);

        // The bounds are drawn after the wrapped content, so the outline sits on top.
        if (LayoutUtils.requireOwner(owner).getShowLayoutBounds()) {
            LayoutCoordinator lookaheadDelegate = this.current;

            if (lookaheadDelegate != null) {
                // The outline is skipped only when the wrapped coordinator has the same measured
                // size and its position is 0; any difference in size or offset draws it.
                if (!(!DelayMarker.areEqual(this.measuredSize, lookaheadDelegate.measuredSize) || !Sizes.areEqual(lookaheadDelegate.position, 0L))) {
                    return;
                }

                final long boundsSize = this.measuredSize;

                // Size packs width in the high 32 bits and height in the low 32. The half-pixel
                // inset keeps the 1-pixel stroke inside the bounds; for example, width 100 draws
                // from 0.5 to 99.5.
                drawScope.drawRect(0.5f, 0.5f, ((int)(boundsSize >> 32)) - 0.5f, ((int)(boundsSize & 0xffffffff)) - 0.5f, LAYOUT_BOUNDS_PAINT);
            }
        }
    }


    @Override
    public final int alignmentLineOf(AlignmentLine line) {
        DrawDelegateBase drawDelegateBase = this.drawDelegate;

        if (drawDelegateBase != null) {
            ObjectIntMap alignmentLines = drawDelegateBase.alignmentLines;

            int decodeIntLeniently = alignmentLines.indexOf(line);

            // A line missing from the cache returns Integer.MIN_VALUE rather than being
            // calculated.
            if (decodeIntLeniently >= 0) {
                return alignmentLines.values[decodeIntLeniently];
            }

            return Integer.MIN_VALUE;
        }

        return AlignmentCalculator.calculate(this, line);
    }


    @Override
    public final int minIntrinsicHeight(int width) {
        final LayoutCoordinator current = this.current;
        current.getClass();
        return this.measurePolicy.minIntrinsicHeight(this, current, width);
    }


    public final void updateLayerBlock() {
        // Does nothing during a shallow placement pass.
        if (shallowPlacing) return;

        onPlaced();

        LayoutCoordinator wrapped = this.current;
        wrapped.getClass();
        // The wrapped coordinator takes this coordinator's placingForAlignment only while the
        // children are placed, then gets its own value back.
        boolean wasPlacingForAlignment = wrapped.placingForAlignment;
        wrapped.placingForAlignment = placingForAlignment;
        getMeasureResult().placeChildren();
        wrapped.placingForAlignment = wasPlacingForAlignment;
    }


    public final void setMeasurePolicy(LayoutModifierNode measurePolicy) {
        // An equal policy is always accepted; a different one carrying kind flag 0x200 is
        // rejected, as in the constructor.
        if (!measurePolicy.equals(this.measurePolicy) && (((ModifierNode)measurePolicy).head.kindFlags & 0x200) != 0) {
            ThrowHelpers.throwClassCast();
        } else {
            this.measurePolicy = measurePolicy;
        }
    }


    @Override
    public final int maxIntrinsicWidth(int height) {
        final LayoutCoordinator current = this.current;
        current.getClass();
        return this.measurePolicy.maxIntrinsicWidth(this, current, height);
    }


    @Override
    public final int maxIntrinsicHeight(int width) {
        final LayoutCoordinator current = this.current;
        current.getClass();
        return this.measurePolicy.maxIntrinsicHeight(this, current, width);
    }


    @Override
    public final void ensureDrawDelegate() {
        if (this.drawDelegate == null) {
            this.drawDelegate = new DrawDelegateBase(this);
        }
    }


    @Override
    public final void placeWithPaint(long size, float zIndex, UnaryFunction paintBlock) {
        // Placement must come before updateLayerBlock, which places children from the stored
        // measure result; this variant passes a paint block and no layer block.
        placeSelf(size, zIndex, paintBlock, null);
        updateLayerBlock();
    }


    @Override
    public final DrawDelegateBase getDrawDelegate() {
        return this.drawDelegate;
    }


    @Override
    public final void placeWithLayer(long size, float zIndex, NavigateAction layerBlock) {
        // Same order as placeWithPaint, but passes a layer block instead of a paint block.
        placeSelf(size, zIndex, null, layerBlock);
        updateLayerBlock();
    }
}
