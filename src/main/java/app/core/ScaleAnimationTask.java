/*
 * A suspend lambda that updates a LogoRenderer's second layer and shader for a given scale. The
 * layer is rebuilt only when its radius changes. Each invoke builds a fresh task through create,
 * and the first argument is not read.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScaleAnimationTask extends SuspendLambda implements Function2 {
    public final LogoRenderer renderer;
    public final float scale;

    public ScaleAnimationTask(LogoRenderer logoRenderer, float f, Continuation continuation) {
        super(2, continuation);
        this.renderer = logoRenderer;
        this.scale = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScaleAnimationTask(this.renderer, this.scale, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScaleAnimationTask) create((LayoutProvider) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ButtonStyle buttonStyle = LogoStyles.script;
        float f = this.scale;
        // The boost is 0.82 divided by scale, never below 1, with scale floored at 0.001. Scale
        // 0.5 gives 1.64; scale 1 gives 1.
        float max = Math.max(1.0f, 0.82f / Math.max(f, 0.001f));
        LogoRenderer logoRenderer = this.renderer;
        ShapeParams shapeParams = logoRenderer.glyphAtlas;
        float f2 = (shapeParams.cellWidth * 0.022222223f) / shapeParams.cellHeight;
        // The radius derives from the atlas cell proportions: width 90 and height 2 give 90 ×
        // 0.022222223 / 2 = 1, and 1 × 0.4 = 0.4.
        float f3 = 0.4f * f2;
        List list = logoRenderer.layers;
        ShaderLayer glowLayer = (ShaderLayer) list.get(1);
        // Preparing only when the bitmap is missing or the radius differs avoids rebuilding the
        // layer on every call.
        if (glowLayer.bitmap == null || glowLayer.preparedRadius != f3) {
            glowLayer.prepare(f3);
        }
        ((ColorPaletteShader) logoRenderer.layerShaders.get(1)).updateShader(f, max, (ShaderLayer) list.get(1), ((ShaderLayer) list.get(1)).bounds);
        return Unit.INSTANCE;
    }
}
