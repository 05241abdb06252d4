package app.core;

import android.graphics.Paint;

/**
 * The draw block of DispatchLambda kind 21's cached draw (made as DrawLambda kind 5, a mode the
 * left-out DrawLambda does not hold): the content, then the shape's path filled with the shade gradient over it.
 * The content provider and the outline the path was made from are kept with it.
 */
public final class ShadeDrawLambda implements kotlin.jvm.functions.Function1 {
    public final ValueProvider content;
    public final ShapeOutline outline;
    public final GradientSpec gradient;
    public final IconPath path;

    public ShadeDrawLambda(ValueProvider content, ShapeOutline outline, GradientSpec gradient, IconPath path) {
        this.content = content;
        this.outline = outline;
        this.gradient = gradient;
        this.path = path;
    }

    @Override
    public Object invoke(Object receiver) {
        DrawScope scope = (DrawScope) receiver;
        if (scope instanceof ForwardingDrawScope) {
            ((ForwardingDrawScope) scope).drawContentNodes();
        }
        android.graphics.Canvas canvas = scope.getDrawContext().getCanvas();
        if (canvas != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(gradient.createShader(scope.getSize()));
            canvas.drawPath(((MoveOp) path).path, paint);
        }
        return kotlin.Unit.INSTANCE;
    }
}
