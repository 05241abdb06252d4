/*
 * Wraps a layout child and adds a clip shape to semantics by running a block that configures a
 * layer. measure passes the incoming constraints straight to the child and reports the child's
 * width and height unchanged, leaving placement to a DispatchLambda. dispatch gets a shape and
 * clip flag in one of two ways: it runs the block against a shared Animatable3 scope, or it reuses
 * the values already stored on the node's coordinator. It applies the shape only when clip is set.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class BlockGraphicsLayerModifier extends ModifierNode implements LayoutModifierNode, SemanticsModifierNode {
    public Function1 block;

    public BlockGraphicsLayerModifier(Function1 block) {
        this.block = block;
    }

    @Override // app.core.LayoutModifier
    public final LayoutHost measure(MeasureScope scope, Measurable measurable, long constraints) {
        final PlacementScope placed = measurable.measure(constraints);
        return scope.layout(placed.width, placed.height, MapConstants.EMPTY_MAP, new DispatchLambda(placed, this, (byte) 8));
    }

    @Override // app.core.SemanticsModifier
    public final void dispatch(ActionSink config) {
        Object shape;
        boolean clip;
        NodeCoordinator coordinator = AppUtils4.getCoordinatorFor(this, 2);
        // If the coordinator reports its layer ready, its stored lastShape and lastClip are used
        // and the block is not run again.
        if (!coordinator.layerReady) {
            // A shared scope is reset and filled by running the block
            Animatable3 cached = ThresholdFactory.scope;
            if (cached == null) {
                ThresholdFactory.scope = new Animatable3();
            } else {
                cached.reset();
            }
            Animatable3 layerScope = ThresholdFactory.scope;
            layerScope.density = coordinator.layoutDensity.density();
            layerScope.size = Flows.toSize(coordinator.size);
            ze6 snapshot = wn0.D();
            de2 observer = snapshot != null ? snapshot.e() : null;
            ze6 previous = wn0.R(snapshot);
            // The restore call sits in finally, so it runs even when the block throws.
            try {
                this.block.invoke(layerScope);
            } finally {
                wn0.X(snapshot, previous, observer);
            }
            shape = layerScope.shape;
            clip = layerScope.clip;
        } else {
            shape = coordinator.lastShape;
            clip = coordinator.lastClip;
        }
        // A block that leaves clip false adds nothing to the config.
        if (!clip) {
            return;
        }
        ActionUtils.applyShape(config, shape);
    }

    public final boolean mergesDescendants() {
        return false;
    }

    public final boolean autoInvalidates() {
        return false;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.block + ")";
    }
}
