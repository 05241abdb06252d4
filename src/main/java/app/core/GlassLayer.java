package app.core;

import android.graphics.Canvas;

import kotlin.jvm.functions.Function1;

/**
 * The glass tab's draw block (SuspendLambda3 kind 11): inside the tab's outline it draws the cached glass fill, then
 * the cached light edge over it. The refraction shader (shaderSource, style, the layer bounds and canvas state) is the
 * glass renderer's, which is not rebuilt, so those are only kept.
 */
public final class GlassLayer implements Function1 {
    public final BitmapHolder glass;
    public final ClickAction shaderSource;
    public final GlassRole style;
    public final IconPath outline;
    public final Point2 layerBounds;
    public final BitmapHolder light;
    public final SettableValue canvasState;
    public final int width;
    public final int height;

    public GlassLayer(BitmapHolder glass, ClickAction shaderSource, GlassRole style, IconPath outline, Point2 layerBounds,
            BitmapHolder light, SettableValue canvasState, int width, int height) {
        this.glass = glass;
        this.shaderSource = shaderSource;
        this.style = style;
        this.outline = outline;
        this.layerBounds = layerBounds;
        this.light = light;
        this.canvasState = canvasState;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke(Object scope) {
        Canvas canvas = ((DrawScope) scope).getDrawContext().getCanvas();
        canvas.save();
        try {
            canvas.clipPath(((MoveOp) outline).path);
            canvas.drawBitmap(glass.bitmap, 0.0F, 0.0F, null);
            canvas.drawBitmap(light.bitmap, 0.0F, 0.0F, null);
        } finally {
            canvas.restore();
        }
        return kotlin.Unit.INSTANCE;
    }
}
