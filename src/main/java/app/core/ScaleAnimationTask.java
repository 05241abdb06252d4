package app.core;

import java.util.List;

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
        ButtonStyle buttonStyle = StyleDefaults.DEFAULT;
        float f = this.scale;
        float max = Math.max(1.0f, 0.82f / Math.max(f, 0.001f));
        LogoRenderer logoRenderer = this.renderer;
        ShapeParams shapeParams = logoRenderer.glyphAtlas;
        float f2 = (shapeParams.size * 0.022222223f) / shapeParams.density;
        float f3 = 0.4f * f2;
        List list = logoRenderer.layers;
        GlowLayer glowLayer = (GlowLayer) list.get(1);
        if (glowLayer.bitmap == null || glowLayer.radius != f3) {
            glowLayer.rebuild(f3);
        }
        ((ColorPaletteShader) logoRenderer.layerShaders.get(1)).updateShader(f, max, (GlowLayer) list.get(1), ((GlowLayer) list.get(1)).paint);
        return Unit.INSTANCE;
    }
}
