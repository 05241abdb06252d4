package app.core;

public final class BlockGraphicsLayerModifier extends NodeModifier implements LayoutModifier, SemanticsModifier {
    public Function1 block;

    public BlockGraphicsLayerModifier(Function1 block) {
        this.block = block;
    }

    @Override // app.core.LayoutModifier
    public final LayoutResult measure(LayoutScope scope, MeasurableChild measurable, long constraints) {
        final PlacedChild placed = measurable.measureWith(constraints);
        return scope.layout(placed.width, placed.height, MapConstants.EMPTY_MAP, new MeasureLambda(placed, this, (byte) 8));
    }

    @Override // app.core.SemanticsModifier
    public final void applySemantics(SemanticsConfig config) {
        LayerShape shape;
        boolean clip;
        LayoutCoordinator coordinator = AppUtils4.findCoordinator(this, 2);
        if (!coordinator.hasLayerParams) {
            // A shared scope is reset and filled by running the block
            LayerScope cached = ThresholdFactory.scope;
            if (cached == null) {
                ThresholdFactory.scope = new LayerScope();
            } else {
                cached.reset();
            }
            LayerScope layerScope = ThresholdFactory.scope;
            layerScope.density = coordinator.layoutNode.density;
            layerScope.size = Flows.toSize(coordinator.measuredSize);
            SnapshotRef snapshot = CollectionUtils.currentSnapshot();
            Function1 observer = snapshot != null ? snapshot.readObserver() : null;
            SnapshotRef previous = CollectionUtils.makeCurrent(snapshot);
            try {
                this.block.invoke(layerScope);
            } finally {
                CollectionUtils.restoreSnapshot(snapshot, previous, observer);
            }
            shape = layerScope.shape;
            clip = layerScope.clip;
        } else {
            shape = coordinator.layerShape;
            clip = coordinator.layerClip;
        }
        if (!clip) {
            return;
        }
        ActionUtils.applyShape(config, shape);
    }

    @Override
    public final boolean mergesDescendants() {
        return false;
    }

    @Override
    public final boolean autoInvalidates() {
        return false;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.block + ")";
    }
}
