/*
 * Function applied to an Animatable3 layer that scales, fades, pivots and shifts it from pager
 * state, with the mode byte picking one of four variants. Each variant scales by 0.6 plus 0.4
 * times scaleState, shows the layer only while enabledState is true and the pager is on its anchor
 * or settled, pivots at the left or right edge at half height, and shifts it sideways by the drag
 * distance to its anchor times the alpha field.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerUpdater implements Function1, ScopeBlock {

    /**
     * Multiplier for the horizontal translation, not the layer's opacity: a distance of 120 with
     * alpha 0.5 moves the layer by 60.
     */
    public final float alpha;
    public final PagerState config;
    public final ObservedState enabledState;
    public final ObservedState scaleState;
    /**
     * 0 uses the Profile anchor with pivot x 1, 1 uses Library with pivot 0, 2 uses Profile with
     * pivot 0, and any other value uses Library with pivot 1.
     */
    public final byte mode;

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0: {
                PagerState state = this.config;
                AnchoredDragState dragState = state.anchoredState;
                Animatable3 layer = (Animatable3) arg;
                // getClass() makes a null layer fail at once with NullPointerException.
                layer.getClass();
                // scaleState 0 gives 0.6 and 1 gives 1.0; the value is not clamped, so 1.5 gives
                // 1.2 while the alpha below is capped at 1.
                float scale = 0.60f + 0.40f * ((Number) this.scaleState.getValue()).floatValue();
                layer.setScaleX(scale);
                layer.setScaleY(scale);
                float layerAlpha;
                // Needs enabledState true and either Profile as the current page or a settled
                // drag; otherwise alpha is 0 whatever scaleState holds.
                if (((Boolean) this.enabledState.getValue()).booleanValue()
                    && (state.current() == AnchorEnum.Profile || dragState.isSettled())) {
                    // Alpha follows scaleState limited to 0..1: -0.2 gives 0 and 0.7 gives 0.7.
                    layerAlpha = MathUtils.clamp(
                        ((Number) this.scaleState.getValue()).floatValue(),
                        0.0F,
                        1.0F
                    );
                } else {
                    layerAlpha = 0.0F;
                }

                layer.setAlpha(layerAlpha);
                // Pivot at the right edge and half height.
                long center = ProtoLyricsUtil.packFloatPair(1.0f, 0.5f);
                layer.setTransformOrigin(center);
                layer.setTranslationX(dragState.distanceTo(AnchorEnum.Profile) * this.alpha);
                return Unit.INSTANCE;
            }
            // Same steps as mode 0, but tied to Library and pivoting on the left edge.
            case 1: {
                PagerState state = this.config;
                AnchoredDragState dragState = state.anchoredState;
                Animatable3 layer = (Animatable3) arg;
                layer.getClass();
                float scale = 0.60f + 0.40f * ((Number) this.scaleState.getValue()).floatValue();
                layer.setScaleX(scale);
                layer.setScaleY(scale);
                float layerAlpha;
                if (((Boolean) this.enabledState.getValue()).booleanValue() && (state.current() == AnchorEnum.Library
                    || dragState.isSettled())) {
                    layerAlpha = MathUtils.clamp(
                        ((Number) this.scaleState.getValue()).floatValue(),
                        0.0F,
                        1.0F
                    );
                } else {
                    layerAlpha = 0.0F;
                }


                layer.setAlpha(layerAlpha);
                long center = ProtoLyricsUtil.packFloatPair(0.0f, 0.5f);
                layer.setTransformOrigin(center);
                layer.setTranslationX(dragState.distanceTo(AnchorEnum.Library) * this.alpha);
                return Unit.INSTANCE;
            }

            // Tied to Profile like mode 0, but pivoting on the left edge.
            case 2: {
                PagerState state = this.config;
                AnchoredDragState dragState = state.anchoredState;
                Animatable3 layer = (Animatable3) arg;
                layer.getClass();
                float scale = 0.60f + 0.40f * ((Number) this.scaleState.getValue()).floatValue();
                layer.setScaleX(scale);
                layer.setScaleY(scale);
                float layerAlpha;

                if (((Boolean) this.enabledState.getValue()).booleanValue() && (state.current() == AnchorEnum.Profile
                    || dragState.isSettled())) {
                    layerAlpha = MathUtils.clamp(
                        ((Number) this.scaleState.getValue()).floatValue(),
                        0.0F,
                        1.0F
                    );
                } else {
                    layerAlpha = 0.0F;
                }

                layer.setAlpha(layerAlpha);
                long center = ProtoLyricsUtil.packFloatPair(0.0f, 0.5f);
                layer.setTransformOrigin(center);
                layer.setTranslationX(dragState.distanceTo(AnchorEnum.Profile) * this.alpha);
                return Unit.INSTANCE;
            }

            // Any mode other than 0, 1 or 2: tied to Library like mode 1, but pivoting on the
            // right edge.
            default: {
                PagerState state = this.config;
                AnchoredDragState dragState = state.anchoredState;
                Animatable3 layer = (Animatable3) arg;
                layer.getClass();
                float scale = 0.60f + 0.40f * ((Number) this.scaleState.getValue()).floatValue();
                layer.setScaleX(scale);
                layer.setScaleY(scale);
                float layerAlpha;
                if (((Boolean) this.enabledState.getValue()).booleanValue() && (state.current() == AnchorEnum.Library
                    || dragState.isSettled())) {
                    layerAlpha = MathUtils.clamp(
                        ((Number) this.scaleState.getValue()).floatValue(),
                        0.0F,
                        1.0F
                    );
                } else {
                    layerAlpha = 0.0F;
                }

                layer.setAlpha(layerAlpha);
                long center = ProtoLyricsUtil.packFloatPair(1.0f, 0.5f);
                layer.setTransformOrigin(center);
                layer.setTranslationX(dragState.distanceTo(AnchorEnum.Library) * this.alpha);
                return Unit.INSTANCE;
            }
        }
    }

    public GraphicsLayerUpdater(PagerState config, float alpha, ObservedState scaleState, ObservedState enabledState,
                                byte mode) {
        this.mode = mode;
        this.config = config;
        this.alpha = alpha;
        this.scaleState = scaleState;
        this.enabledState = enabledState;
    }
}
