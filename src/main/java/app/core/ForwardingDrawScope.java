/*
 * Implements DrawScope by passing drawing and unit-conversion calls to a DrawScopeImpl it owns,
 * and adds the content-drawing step for modifier draw nodes. runDrawNode puts a canvas, size,
 * density, layout direction and layer on the shared drawing context, stores the node being drawn
 * in content, and calls that node's draw with this scope. drawContentNodes, reached through
 * drawContent, c or a direct call, uses content to find and draw the next drawing nodes in the
 * chain, or hands off to a coordinator when there are none. runDrawNode saves and restores
 * everything it changes, so a draw nested inside another leaves the outer draw's state intact.
 */
package app.core;

import android.graphics.Canvas;

import kotlin.jvm.functions.Function1;

public final class ForwardingDrawScope implements DrawScope {

    /**
     * Receives every forwarded call; its drawContext holds the state that runDrawNode swaps and
     * drawContentNodes reads.
     */
    public final DrawScopeImpl drawScope;

    /**
     * The node whose draw is in progress; runDrawNode sets it, and drawContentNodes and
     * recordLayer read it.
     */
    public DrawingNode content;

    @Override
    public final float getDensity() {
        return this.drawScope.getDensity();
    }

    @Override
    public final DrawState getLayoutDirection() {
        return this.drawScope.drawParams.layoutDirection;
    }

    @Override
    public final void recordLayer(final long size, final Function1 block, final NavigateAction handler) {
        // The node is read at call time and handed to the SuspendLambda3 with the block, so the
        // recording is tied to the node being drawn at this moment.
        final DrawingNode prevContent = this.content;

        handler.record(this, getLayoutDirection(), size, new SuspendLambda3(this, prevContent, block, (byte) 16));
    }

    @Override
    public final float getFontScale() {
        return this.drawScope.getFontScale();
    }

    /** ContentDrawScope.drawContent under the name LyricsVerseLayout calls. */
    public final void drawContent() {
        drawContentNodes();
    }

    /** drawContent under the name LambdaDispatcher's layer and cursor kinds call. */
    public final void c() {
        drawContentNodes();
    }

    /** Dp to px under the name the text cursor's drawing calls. */
    public final float v0(float dp) {
        return toPxFromDp(dp);
    }

    public final void drawContentNodes() {
        final DrawScopeImpl drawScope = this.drawScope;
        final DrawingContext canvas = drawScope.drawContext;
        final Canvas scope = canvas.getCanvas();
        final DrawingNode node = this.content;

        // content is non-null while runDrawNode is inside node.draw, or after direct assignment;
        // reaching this branch means drawing was requested outside that window.
        if (node == null) {
            throw CanvasState.newIllegalState(
                "Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer."
            );
        } else {
            final ModifierNode root = (ModifierNode) node;
            ModifierNode node2;
            // Find the next node in the chain that draws (flag 4), stopping at a layout node (flag 2).
            label31:
            {
                // The walk starts after the chain head; when the first node's childFlags lack bit
                // 4 the walk is skipped and no draw node is found.
                node2 = root.head.next;
                if (node2 != null && (node2.childFlags & 4) != 0) {
                    while (node2 != null) {
                        final int mask2 = node2.kindFlags;
                        if ((mask2 & 2) != 0) {
                            break;
                        }

                        if ((mask2 & 4) != 0) {
                            break label31;
                        }

                        node2 = node2.next;
                    }
                }

                // Reached when the walk ended without a draw node or never ran; only break label31
                // skips this and keeps node2.
                node2 = null;
            }

            // Holds pending nodes when a delegating node has more than one drawing child; it is
            // created on first need with room for 16.
            ObjectList stack = null;
            ModifierNode finalNext;
            if (node2 != null) {
                ModifierNode node1 = node2;

                // Runs once: the inner walk visits nodes until node1 becomes null, then the method
                // returns.
                while (true) {
                    // Walk the drawing nodes, descending into delegating nodes.
                    while (node1 != null) {
                        if (node1 instanceof DrawingNode) {
                            final DrawingNode co = (DrawingNode) node1;
                            final NavigateAction canvasType = (NavigateAction) canvas.layer;
                            // The coordinator's size, converted by Flows.toOffset, becomes the
                            // size runDrawNode puts on the context, while the canvas and layer
                            // stay those of the current context.
                            final NodeCoordinator coordinator = AppUtils4.getCoordinatorFor(co, 4);
                            final long offset = Flows.toOffset(coordinator.size);
                            final ComposeViewNode owner = coordinator.owner;
                            owner.getClass();
                            final OwnerNode ch = (OwnerNode) LayoutUtils.requireOwner(owner);
                            ch.getSharedDrawScope().runDrawNode(scope, offset, coordinator, co, canvasType);
                        } else if ((node1.kindFlags & 4) != 0 && node1 instanceof BaseState2) {
                            // Delegating node: its children with kind bit 4 are counted. With
                            // exactly one, node1 becomes that child and the loop continues with
                            // it, leaving the stack alone. With two or more, the first and every
                            // later one are pushed and node1 is cleared. Example: children A
                            // (draw), B (no), C (draw) give mask 2 and a stack holding A then C.
                            final BaseState2 delegatingNode3 = (BaseState2) node1;
                            int mask = 0;

                            for (finalNext = delegatingNode3.child; finalNext != null; finalNext = finalNext.next) {
                                if ((finalNext.kindFlags & 4) != 0) {
                                    mask++;
                                    if (mask == 1) {
                                        node1 = finalNext;
                                    } else {
                                        if (stack == null) {
                                            stack = new ObjectList(new ModifierNode[16]);
                                        }

                                        if (node1 != null) {
                                            stack.add(node1);
                                            node1 = null;
                                        }

                                        stack.add(finalNext);
                                    }
                                }
                            }

                            if (mask == 1) {
                                continue;
                            }
                        }

                        // Reached after drawing a node, after a delegating node with zero or
                        // several drawing children, and for any other node; the next node comes
                        // from the stack, and the walk ends when this yields null.
                        node1 = AppUtils4.peekLastNode(stack);
                    }

                    return;
                }
            } else {
                // No later draw node in this chain, so drawing passes to the coordinator for this
                // node.
                NodeCoordinator coordinator2 = AppUtils4.getCoordinatorFor(node, 4);
                // If that coordinator's tail is the chain head, its sibling draws instead;
                // getClass() makes a null sibling throw NullPointerException here.
                if (coordinator2.getTailNode() == root.head) {
                    coordinator2 = coordinator2.sibling;
                    coordinator2.getClass();
                }

                coordinator2.performDraw(scope, (NavigateAction) canvas.layer);
            }
        }
    }

    @Override
    public final long getSize() {
        return this.drawScope.getSize();
    }

    @Override
    public final DrawingContext getDrawContext() {
        return this.drawScope.drawContext;
    }

    /**
     * Each instance owns a fresh DrawScopeImpl, so drawing state is not shared between
     * ForwardingDrawScope objects.
     */
    public ForwardingDrawScope() {
        DrawScopeImpl drawScope = new DrawScopeImpl();
        this.drawScope = drawScope;
    }

    @Override
    public final long getCenter() {
        return this.drawScope.getCenter();
    }

    @Override
    public final float fromPx(float px) {
        // Inverse of toPxFromDp: at density 2, 10 px gives 5; a density of 0 gives infinity, or
        // NaN for 0 px.
        return px / this.drawScope.getDensity();
    }

    @Override
    public final float toPxFromInt(int height) {
        return this.drawScope.toPxFromInt(height);
    }

    /**
     * This and the other draw and conversion overrides pass their arguments unchanged to
     * drawScope, whose drawContext is the one runDrawNode swaps.
     */
    @Override
    public final void drawImage(BitmapHolder image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, ColorMatrixFilter colorFilter, int blendMode) {
        this.drawScope.drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter, blendMode);
    }

    @Override
    public final void drawRoundRectColor(long color, long topLeft, long size, long cornerRadius, StrokeStyle style) {
        this.drawScope.drawRoundRectColor(color, topLeft, size, cornerRadius, style);
    }

    @Override
    public final void drawArc(BrushType brush, long startAngle, long sweepAngle, float useCenter, StrokeStyle style, int blendMode) {
        this.drawScope.drawArc(brush, startAngle, sweepAngle, useCenter, style, blendMode);
    }

    @Override
    public final long dpToSp(float dp) {
        return this.drawScope.dpToSp(dp);
    }

    @Override
    public final void drawLine(long start, long end, long color, float thickness, int blendMode) {
        this.drawScope.drawLine(start, end, color, thickness, blendMode);
    }

    @Override
    public final float toDp(long textSpUnit) {
        return this.drawScope.toDp(textSpUnit);
    }

    @Override
    public final void drawRect(long color, long topLeft, long size, int blendMode) {
        this.drawScope.drawRect(color, topLeft, size, blendMode);
    }

    @Override
    public final void drawFilledRect(long color, float alpha, long sizeKey, StrokeStyle style, int blendMode) {
        this.drawScope.drawFilledRect(color, alpha, sizeKey, style, blendMode);
    }

    @Override
    public final void drawArcWithSweep(long color, float startAngle, float sweepAngle, boolean useCenter, long offset, long size, StrokeStyle style) {
        this.drawScope.drawArcWithSweep(color, startAngle, sweepAngle, useCenter, offset, size, style);
    }

    @Override
    public final void drawPoints(ShimmerBrush points, float pointMode, long color, int canvasType) {
        this.drawScope.drawPoints(points, pointMode, color, canvasType);
    }

    @Override
    public final float toPxFromDp(float dp) {
        // Density times dp: 4 dp at density 2.5 is 10 px.
        return this.drawScope.getDensity() * dp;
    }

    @Override
    public final void drawPainter(IconPath painter, BrushType colorFilter, float alpha, StrokeStyle blendToColor, ColorMatrixFilter blendMode, int mode) {
        this.drawScope.drawPainter(painter, colorFilter, alpha, blendToColor, blendMode, mode);
    }

    @Override
    public final void drawRoundRect(BrushType brush, long topLeft, long size, long circlePx, float borderColor, StrokeStyle density) {
        this.drawScope.drawRoundRect(brush, topLeft, size, circlePx, borderColor, density);
    }

    @Override
    public final void drawCircle(BrushType points, float circlePx, long color, long pointMode, StrokeStyle canvasType) {
        this.drawScope.drawCircle(points, circlePx, color, pointMode, canvasType);
    }

    @Override
    public final void drawImageAlpha(BitmapHolder image, float borderColor, ColorMatrixFilter density, int circlePx) {
        this.drawScope.drawImageAlpha(image, borderColor, density, circlePx);
    }

    @Override
    public final void drawPath(IconPath color, long thickness, StrokeStyle cap) {
        this.drawScope.drawPath(color, thickness, cap);
    }

    @Override
    public final long toSize(long value) {
        return this.drawScope.toSize(value);
    }

    @Override
    public final long toDpSizeFromPx(long px) {
        return this.drawScope.toDpSizeFromPx(px);
    }

    @Override
    public final int roundToPx(float px) {
        return this.drawScope.roundToPx(px);
    }

    @Override
    public final float toDpFromSize(long size) {
        return this.drawScope.toDpFromSize(size);
    }

    @Override
    public final long toSp(float px) {
        return this.drawScope.toSp(px);
    }

    /**
     * Whatever their names, the Canvas argument becomes the context's canvas and the long becomes
     * its size; owner supplies the density and owner.owner the layout direction.
     */
    public final void runDrawNode(
        Canvas density,
        long offset,
        NodeCoordinator owner,
        DrawingNode node,
        NavigateAction canvasType
    ) {
        // Keeps the outer node so a nested runDrawNode, reached through drawContentNodes inside
        // node.draw, hands content back when it returns.
        DrawingNode prevContent = this.content;
        this.content = node;

        DrawState parentLayoutDirection = owner.owner.layoutDirection;
        DrawingContext canvas = this.drawScope.drawContext;
        PixelConverter previousDensity = canvas.getDensity();
        DrawState previousLayoutDirection = canvas.getLayoutDirection();
        Canvas previousCanvas = canvas.getCanvas();
        long previousSize = canvas.getSize();
        NavigateAction previousLayer = (NavigateAction) canvas.layer;
        canvas.setDensity(owner);

        canvas.setLayoutDirection(parentLayoutDirection);
        canvas.setCanvas(density);
        canvas.setSize(offset);
        canvas.layer = canvasType;
        // Saving the canvas here and restoring it in finally keeps any clip or transform the node
        // applies inside this call.
        density.save();

        try {
            node.draw(this);
        } finally {
            density.restore();
            canvas.setDensity(previousDensity);
            canvas.setLayoutDirection(previousLayoutDirection);
            canvas.setCanvas(previousCanvas);
            canvas.setSize(previousSize);
            canvas.layer = previousLayer;
        }

        // Outside the finally block, so content is put back only when draw returns normally.
        this.content = prevContent;
    }
}
