/*
 * A layout, draw and observer node that scales its drawing size, reruns a layout callback when
 * density, font scale, scaled size or layout direction change, and tracks placement for a pointer
 * target. Each draw compares the current values with the cache held in measureState and calls
 * applyMeasurement only on a change. applyMeasurement runs layoutBlock on that state, pushes the
 * resulting outline to the graphics layer and hands the measured value to sizeAnimator. That layer
 * exists only between onAttach, which obtains it from the graphics context, and onDetach, which
 * releases it and resets the cached state.
 */
package app.core;

import app.core.de2;
import app.core.oj2;
import android.os.Build;

public final class AutomixPanel extends ModifierNode implements DrawingNode, ObserverNode, LayoutModifierNode, di2 {
    public DrawBehavior gate;
    public StateSlot placement;
    public de2 layoutBlock;
    public de2 secondaryBlock;
    public PointerTarget pointerBlock;
    public EffectFunction pointerRegion;
    public de2 contentBlock;
    public de2 footerBlock;
    public float scale;
    public boolean clipEnabled;
    public final MeasureState measureState;
    public final ActionLambda invalidateAction;
    public NavigateAction layerHandle;
    public final ParcelableState pointerState;
    public final AnimatedFloat sizeAnimator;
    public final ActionLambda observeAction;
    public final ActionLambda drawAction;
    public final ActionLambda resetAction;

    /**
     * gate and layoutBlock are checked with getClass, so passing null for either throws
     * NullPointerException at construction; contentBlock, footerBlock and pointerBlock may be null
     * and are then skipped.
     */
    public AutomixPanel(DrawBehavior gate, StateSlot placement, de2 layoutBlock, de2 secondaryBlock, PointerTarget pointerBlock, EffectFunction pointerRegion, de2 contentBlock, de2 footerBlock, float scale, boolean clipEnabled) {
        super();
        gate.getClass();
        layoutBlock.getClass();
        this.gate = gate;
        this.placement = placement;
        this.layoutBlock = layoutBlock;
        this.secondaryBlock = secondaryBlock;
        this.pointerBlock = pointerBlock;
        this.pointerRegion = pointerRegion;
        this.contentBlock = contentBlock;
        this.footerBlock = footerBlock;
        this.scale = scale;
        this.clipEnabled = clipEnabled;
        this.measureState = new MeasureState(this);
        this.invalidateAction = new ActionLambda(this, (byte) 1);
        MutationPolicy type = MutationPolicy.DEFAULT;
        this.pointerState = new ParcelableState(null, type);
        this.sizeAnimator = new AnimatedFloat(0.0F);
        this.observeAction = new ActionLambda(this, (byte) 2);
        this.drawAction = new ActionLambda(this, (byte) 3);
        this.resetAction = new ActionLambda(this, (byte) 4);
    }

    @Override
    public final void draw(ForwardingDrawScope scope) {
        float scaleValue = this.scale;
        MeasureState state = this.measureState;
        state.getClass();
        DrawScopeImpl chunk = scope.drawScope;
        float density = chunk.getDensity();
        float fontScale = chunk.getFontScale();
        long scaledSize;
        // A scale of exactly 1 keeps the raw size; any other scale multiplies width and height
        // separately, so a 200 by 100 size at scale 0.5 is stored as 100 by 50.
        if (scaleValue == 1.0F) {
            scaledSize = chunk.getSize();
        } else {
            // width and height are packed as two float bit patterns in one long
            long rawSize = chunk.getSize();
            float scaledWidth = Float.intBitsToFloat((int)(rawSize >> 32)) * scaleValue;
            float scaledHeight = Float.intBitsToFloat((int)(rawSize & 0xFFFFFFFFL)) * scaleValue;
            // The height bits are masked to 32 bits before the OR, so a negative int cannot
            // sign-extend over the width half.
            scaledSize = ((long)Float.floatToRawIntBits(scaledWidth)) << 32 | Float.floatToRawIntBits(scaledHeight) & 0xFFFFFFFFL;
        }

        DrawState layoutDirection = scope.getLayoutDirection();
        boolean changed;
        // All four values must match the cached ones for a draw to skip remeasuring; the first
        // draw after onDetach compares against the values reset there.
        if (density == state.density && fontScale == state.fontScale && ColorValue2.valuesEqual(scaledSize, state.size) && layoutDirection == state.layoutDirection) {
            changed = false;
        } else {
            changed = true;
        }

        if (changed) {
            state.density = density;
            state.fontScale = fontScale;
            state.size = scaledSize;
            layoutDirection.getClass();
            state.layoutDirection = layoutDirection;
        }

        if (changed) {
            this.applyMeasurement();
        }

        // Drawing order is fixed: drawAction, then contentBlock, then the node's own content, then
        // footerBlock.
        this.drawAction.invoke(scope);
        de2 block = this.contentBlock;
        if (block != null) {
            block.invoke(scope);
        }

        scope.drawContentNodes();
        de2 footer = this.footerBlock;
        if (footer != null) {
            footer.invoke(scope);
        }

        PointerTarget target = this.pointerBlock;
        if (target != null) {
            NavigateAction layer = target.layer;
            if (layer != null) {
                // A layer is recorded only when a pointerBlock with a non-null layer is present;
                // it is sized to the integer form of the draw size and uses the node coordinator's
                // density.
                ActionLambda action = new ActionLambda(this, (byte) 0);
                long layerSize = Flows.toIntSize(scope.getSize());
                PixelConverter converter = CloseUtil.getNodeCoordinator(this).density;
                scope.recordLayer(layerSize, new DispatchLambda(converter, action, (byte) 28), layer);
            }
        }
    }

    public final void applyMeasurement() {
        // Below API 31 this method neither runs layoutBlock nor changes measureState or
        // sizeAnimator.
        if (Build.VERSION.SDK_INT >= 31) {
            de2 layout = this.layoutBlock;
            MeasureState state = this.measureState;
            state.getClass();
            layout.getClass();
            // Clearing measuredValue and outline first means a layoutBlock that sets neither
            // leaves 0 and a null outline, not the previous run's values.
            state.measuredValue = 0.0F;
            state.outline = null;
            layout.invoke(state);
            NavigateAction layer = this.layerHandle;
            if (layer != null) {
                layer.setOutline(state.outline);
            }

            float measured = state.measuredValue;
            AnimatedFloat animator = this.sizeAnimator;
            animator.setFloatValue(measured);
        }
    }

    @Override
    public final void onObservedReadsChanged() {
        ObserverNode.observeReads(this, new ObserveLambda(this, (byte) 18));
    }

    @Override
    public final void M0(LayoutTable coordinates) {
        // Placement is ignored for a detached node. While the gate is enabled the coordinates are
        // stored in pointerState; when it is disabled, a stored value is cleared, and setValue is
        // skipped if it is already null.
        if (coordinates.getNode().attached) {
            boolean enabled = this.gate.isEnabled();
            ParcelableState pointer = this.pointerState;
            if (enabled) {
                pointer.setValue(coordinates);
            } else if ((Positioned)pointer.getValue() != null) {
                pointer.setValue(null);
            }

            PointerTarget target = this.pointerBlock;
            if (target != null) {
                target.updatePointer(coordinates);
            }
        }
    }

    @Override
    public final LayoutHost measure(MeasureScope scope, Measurable measurable, long constraints) {
        measurable.getClass();
        // The child is measured with the incoming constraints unchanged, and the layout reports
        // exactly its width and height, with placement done by a DispatchLambda of kind 17.
        PlacementScope placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        DispatchLambda placeAction = new DispatchLambda(this, placeable, (byte) 17);
        return scope.layout(width, height, MapConstants.EMPTY, placeAction);
    }

    @Override
    public final void onAttach() {
        this.layerHandle = CloseUtil.getGraphicsContext2(this).b();
        ObserverNode.observeReads(this, new ObserveLambda(this, (byte) 18));
    }

    @Override
    public final void onDetach() {
        oj2 context = CloseUtil.getGraphicsContext2(this);
        NavigateAction layer = this.layerHandle;
        if (layer != null) {
            // The layer is handed back to the graphics context and the field is nulled, so a
            // second detach does not release it again.
            context.a(layer);
            this.layerHandle = null;
        }

        MeasureState state = this.measureState;
        state.density = 1.0F;
        state.fontScale = 1.0F;
        state.size = 9205357640488583168L;
        state.layoutDirection = DrawState.Ltr;
        state.measuredValue = 0.0F;
        state.outline = null;
        state.recorder.items.clear();
        this.pointerState.setValue(null);
        PointerTarget target = this.pointerBlock;
        if (target != null) {
            target.updatePointer(null);
        }
    }
}
