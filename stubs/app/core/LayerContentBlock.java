package app.core;

import kotlin.jvm.functions.Function1;

// Kind 16 of the first commit's SuspendLambda3 (left out), the block a ForwardingDrawScope records into a layer, held
// here while that file stays out: it draws content through the node's scope with the recording scope's canvas, size,
// density, direction and layer, the scope's draw node being the one that recorded it; everything is put back after.
public final class LayerContentBlock implements Function1 {
    public final ForwardingDrawScope drawScope;
    public final DrawingNode owner;
    public final Function1 content;

    public LayerContentBlock(ForwardingDrawScope drawScope, DrawingNode owner, Function1 content) {
        this.drawScope = drawScope;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public Object invoke(Object scope) {
        ForwardingDrawScope drawScope = this.drawScope;
        DrawingContext origin = ((DrawScope) scope).getDrawContext();
        DrawingNode previousOwner = drawScope.content;
        drawScope.content = this.owner;
        try {
            DrawingContext target = drawScope.drawScope.drawContext;
            PixelConverter prevDensity = target.getDensity();
            DrawState prevLayoutDirection = target.getLayoutDirection();
            android.graphics.Canvas prevCanvas = target.getCanvas();
            long prevSize = target.getSize();
            Object prevLayer = target.layer;
            android.graphics.Canvas canvas = origin.getCanvas();
            target.setDensity(origin.getDensity());
            target.setLayoutDirection(origin.getLayoutDirection());
            target.setCanvas(canvas);
            target.setSize(origin.getSize());
            target.layer = origin.layer;
            canvas.save();
            try {
                this.content.invoke(drawScope);
            } finally {
                canvas.restore();
                target.setDensity(prevDensity);
                target.setLayoutDirection(prevLayoutDirection);
                target.setCanvas(prevCanvas);
                target.setSize(prevSize);
                target.layer = prevLayer;
            }
        } finally {
            drawScope.content = previousOwner;
        }
        return kotlin.Unit.INSTANCE;
    }
}
