/*
 * Lookahead measurement for one layout node. The four intrinsic queries and measure forward to the
 * node's measure policy together with its child measurables. measureAndPlace records whether an
 * alignment line was read while measuring or while laying out, lays the children out, then returns
 * and caches the line's position. Every intrinsic query goes through the intrinsics coordinator's
 * policy, the coordinator's owner node and that node's inner layer.
 */
package app.core;

public final class IntrinsicMeasureNode extends MeasureNodeBase {

    public IntrinsicMeasureNode(LayerNode delegatedNode) {
        super(delegatedNode);
    }

    @Override
    public final int maxIntrinsicHeight(int w) {
        // The owner node gives both the inner layer and the child list that the policy measures
        // against.
        Coordinator coordinator = this.node.layoutNode.intrinsics();
        Measurer measurer = coordinator.policy();
        ComposeViewNode composeViewNode = (ComposeViewNode) coordinator.owner;
        return measurer.maxHeight((LayerNode) composeViewNode.nodes.innerLayer, composeViewNode.childMeasurables(), w);
    }

    @Override
    public final int maxIntrinsicWidth(int h) {
        Coordinator coordinator = this.node.layoutNode.intrinsics();
        Measurer measurer = coordinator.policy();
        ComposeViewNode composeViewNode = (ComposeViewNode) coordinator.owner;
        return measurer.maxWidth((LayerNode) composeViewNode.nodes.innerLayer, composeViewNode.childMeasurables(), h);
    }

    @Override
    public final int minIntrinsicHeight(int w) {
        Coordinator coordinator = this.node.layoutNode.intrinsics();
        Measurer measurer = coordinator.policy();
        ComposeViewNode composeViewNode = (ComposeViewNode) coordinator.owner;
        return measurer.minHeight((LayerNode) composeViewNode.nodes.innerLayer, composeViewNode.childMeasurables(), w);
    }

    @Override
    public final int minIntrinsicWidth(int h) {
        Coordinator coordinator = this.node.layoutNode.intrinsics();
        Measurer measurer = coordinator.policy();
        ComposeViewNode composeViewNode = (ComposeViewNode) coordinator.owner;
        return measurer.minWidth((LayerNode) composeViewNode.nodes.innerLayer, composeViewNode.childMeasurables(), h);
    }

    @Override
    public final PlaceableItem measure(long constraints) {
        // remeasure records the constraints first. Then every child's lookahead usage is reset to
        // NotUsed before the policy measures them again.
        remeasure(constraints);
        LayerNode layerNode = this.node;
        ScrollNodeList scrollNodeList = layerNode.layoutNode.children();
        Object[] objArr = scrollNodeList.elements;
        int i = scrollNodeList.size;
        for (int i2 = 0; i2 < i; i2++) {
            LayoutDirtyState layoutDirtyState = ((ComposeViewNode) objArr[i2]).layoutDelegate.lookaheadPass;
            layoutDirtyState.usage = NodeState.NotUsed;
        }
        ComposeViewNode composeViewNode = layerNode.layoutNode;
        // The policy's result becomes this node's placement result, and the node itself is
        // returned as the placeable.
        placeResult(composeViewNode.measurePolicy.measure(this, composeViewNode.childMeasurables(), constraints));
        return this;
    }

    @Override
    public final void onDetach() {
        LayoutDirtyState layoutDirtyState = this.node.layoutNode.layoutDelegate.lookaheadPass;
        layoutDirtyState.onDetached();
    }

    @Override
    public final int measureAndPlace(AlignmentLine place) {
        LayoutDirtyState layoutDirtyState = this.node.layoutNode.layoutDelegate.lookaheadPass;
        LookaheadState lookaheadState = layoutDirtyState.lookaheadState;
        // Skipped while this node is laying itself out. During lookahead measuring it marks the
        // line as used while measuring and, if the state is dirty, flags both a measure and a
        // layout as pending. At any other time it marks the line as used during layout.
        if (!layoutDirtyState.layingOut) {
            LayoutDelegateState delegateState = layoutDirtyState.delegate;
            if (delegateState.layoutState == LayoutMode.LookaheadMeasuring) {
                lookaheadState.usedDuringMeasure = true;
                if (lookaheadState.dirty) {
                    delegateState.measurePending = true;
                    delegateState.layoutPending = true;
                }
            } else {
                lookaheadState.usedDuringLayout = true;
            }
        }
        NodeWrapper nodeWrapper = layoutDirtyState.innerCoordinator().lookaheadDelegate;
        // The inner delegate's placingForAlignment flag is saved, forced true while the children
        // are laid out, and then restored. If there was no delegate before, the restored value is
        // false.
        Boolean previous;
        if (nodeWrapper != null) {
            previous = nodeWrapper.placingForAlignment;
        } else {
            previous = null;
        }
        NodeWrapper nodeWrapper1 = layoutDirtyState.innerCoordinator().lookaheadDelegate;
        if (nodeWrapper1 != null) {
            nodeWrapper1.placingForAlignment = true;
        }
        layoutDirtyState.layoutChildren();
        NodeWrapper nodeWrapper2 = layoutDirtyState.innerCoordinator().lookaheadDelegate;
        if (nodeWrapper2 != null) {
            nodeWrapper2.placingForAlignment = previous != null ? previous.booleanValue() : false;
        }
        Integer numValueOf = (Integer) lookaheadState.values.get(place);
        // A line the children did not provide reads as Integer.MIN_VALUE, and that value is cached
        // too.
        int iIntValue = numValueOf != null ? numValueOf.intValue() : Integer.MIN_VALUE;
        alignmentCache.put(iIntValue, place);
        return iIntValue;
    }
}
