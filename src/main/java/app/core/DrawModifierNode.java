/*
 * Drawing modifier node that builds its draw result lazily and caches it between draws. On the
 * first draw after a reset, it clears the DrawShape result and runs the build while observing
 * reads. The build must set a result, and later draws just invoke the cached block. Changes to
 * measurement, observed reads, density or layout direction, and detach, all go through resetDraw,
 * which drops the cache and asks for a redraw.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class DrawModifierNode extends ModifierNode implements ObserverNode, DrawParams, DrawingNode {
    public boolean drawn;
    public final DrawShape drawResult;
    public Function1 drawBlock;

    public DrawModifierNode(DrawShape drawResult, Function1 drawBlock) {
        this.drawResult = drawResult;
        this.drawBlock = drawBlock;
        // Links the shared DrawShape back to this node before any draw happens.
        drawResult.owner = this;
    }

    @Override
    public final void draw(ForwardingDrawScope scope) {
        if (!this.drawn) {
            DrawShape drawShape = this.drawResult;
            // Cleared first, so the null check below catches a build that never set a result.
            drawShape.result = null;
            // Runs the build with this node as the observer of the reads it makes.
            // onObservedReadsChanged then resets the cached draw.
            AppUtils2.observeReads(this, new ArtistSource(this, drawShape, (byte) 10));
            if (drawShape.result == null) {
                throw CanvasState.illegalState("DrawResult not defined, did you forget to call onDraw?");
            }
            this.drawn = true;
        }
        CachedDraw result = this.drawResult.result;
        // After a successful build the result is non-null. This call fails fast if it is not.
        result.getClass();
        ((Function1) result.block).invoke(scope);
    }

    @Override
    public final void onMeasureResultChanged() {
        resetDraw();
    }

    @Override
    public final void onObservedReadsChanged() {
        resetDraw();
    }

    @Override
    public final long getSize() {
        return Flows.toSize(CloseUtil.requireCoordinator(this, 4).size);
    }

    @Override
    public final PixelConverter getDensity() {
        return CloseUtil.requireLayoutNode(this).density;
    }

    @Override
    public final void onDensityChange() {
        resetDraw();
    }

    @Override
    public final void onLayoutDirectionChange() {
        resetDraw();
    }

    @Override
    public final DrawState getLayoutDirection() {
        return CloseUtil.requireLayoutNode(this).layoutDirection;
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
        resetDraw();
    }

    public final void resetDraw() {
        // Clearing both the flag and the result forces the next draw to rebuild from scratch.
        this.drawn = false;
        this.drawResult.result = null;
        ComposeUtils.invalidateDraw(this);
    }
}
