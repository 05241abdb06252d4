/*
 * Applies one of two effects, chosen by kind, both driven by the fadeIn progress of an
 * AnimatedState. Kind 0 sets a graphics layer's scale and transform origin, so content shrinks
 * from 1.035 to 1.0 as progress goes from 0 to 1, anchored at the top while visible and at the
 * bottom otherwise. Any other kind draws the content clipped to a horizontal band whose height
 * grows with progress, from the top when visible and from the bottom when not. Both paths return
 * Unit.
 */
package app.core;

import app.core.k87;

public final class FadeAnimationAction implements ComposeFunction, kotlin.jvm.functions.Function1 {
    public final byte kind;
    public final AnimatedState transitionState;

    public FadeAnimationAction(AnimatedState animatedState, byte b) {
        this.kind = b;
        this.transitionState = animatedState;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = k87.a;
        AnimatedState animatedState = this.transitionState;
        switch (this.kind) {
            case 0:
                Animatable3 animatable3 = (Animatable3) obj;
                animatable3.getClass();
                // Scale falls linearly with progress; at 0.5 it is (1 - 0.5) * 0.035 + 1 = 1.0175.
                animatable3.setScale((1.0f - ((Number) animatedState.fadeIn.value()).floatValue()) * 0.035f + 1.0f);
                // Horizontal origin is the centre, and the vertical origin is the top edge (0)
                // when visible or the bottom edge (1) when not.
                animatable3.setTransformOrigin(ProtoLyricsUtil.packFloatPair(0.5f, animatedState.visible ? 0.0f : 1.0f));
                return unit;
            default:
                ForwardingDrawScope forwardingDrawScope = (ForwardingDrawScope) obj;
                forwardingDrawScope.getClass();
                DrawScopeImpl chunkBuffer = forwardingDrawScope.drawScope;
                float floatValue = ((Number) animatedState.fadeIn.value()).floatValue();
                // At or above 0.999 the content is drawn whole, without a clip or a save/restore.
                if (!(floatValue >= 0.999f)) {
                    if (animatedState.visible) {
                        // The size packs width in the high 32 bits and height in the low 32 bits
                        // as float bits. The clip keeps the top height * progress; a height of 200
                        // at progress 0.25 keeps rows 0 to 50.
                        float intBitsToFloat = Float.intBitsToFloat((int) (chunkBuffer.getSize() & 4294967295L)) * floatValue;
                        float intBitsToFloat2 = Float.intBitsToFloat((int) (chunkBuffer.getSize() >> 32));
                        DrawingContext canvasHandle = chunkBuffer.drawContext;
                        long save = canvasHandle.save();
                        canvasHandle.getCanvas().save();
                        // Restoring in both the catch and the normal path keeps the clip from
                        // leaking into later drawing if drawing throws.
                        try {
                            ((CanvasTransform) canvasHandle.transform).clipRect(0.0f, 0.0f, intBitsToFloat2, intBitsToFloat, 1);
                            forwardingDrawScope.drawContentNodes();
                        } catch (Throwable th) {
                            DrawStates.restore(canvasHandle, save);
                            throw th;
                        }
                        DrawStates.restore(canvasHandle, save);
                    } else {
                        // The clip starts at (1 - progress) * height and runs to the bottom; a
                        // height of 200 at progress 0.25 keeps rows 150 to 200.
                        float intBitsToFloat3 = (1.0f - floatValue) * Float.intBitsToFloat((int) (chunkBuffer.getSize() & 4294967295L));
                        float intBitsToFloat4 = Float.intBitsToFloat((int) (chunkBuffer.getSize() >> 32));
                        float intBitsToFloat5 = Float.intBitsToFloat((int) (chunkBuffer.getSize() & 4294967295L));
                        DrawingContext canvasHandle2 = chunkBuffer.drawContext;
                        long save2 = canvasHandle2.save();
                        canvasHandle2.getCanvas().save();
                        try {
                            ((CanvasTransform) canvasHandle2.transform).clipRect(0.0f, intBitsToFloat3, intBitsToFloat4, intBitsToFloat5, 1);
                            forwardingDrawScope.drawContentNodes();
                        } catch (Throwable th2) {
                            DrawStates.restore(canvasHandle2, save2);
                            throw th2;
                        }
                        DrawStates.restore(canvasHandle2, save2);
                    }
                } else {
                    forwardingDrawScope.drawContentNodes();
                }
                return unit;
        }
    }
}
