package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Kind 7, the full-screen video's seek bar (PlayerControlsOverlay's canvas): a faint rounded track across the width
 * and, over it, the played fraction in white.
 */
public final class ProgressDrawer implements Function1<Object, Object> {
    public final float progress;

    public ProgressDrawer(float progress, byte kind) {
        this.progress = progress;
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope draw = (DrawScope) scope;
        long size = draw.getSize();
        float width = Float.intBitsToFloat((int) (size >>> 32));
        float height = Float.intBitsToFloat((int) size);
        long corner = EffectHelper.pack(height / 2.0F, height / 2.0F);
        draw.drawRoundRectColor(ColorValue.withAlpha(0.3F, ColorValue.WHITE), 0L, size, corner, null);
        draw.drawRoundRectColor(ColorValue.WHITE, 0L, EffectHelper.pack(width * progress, height), corner, null);
        return UnitValue.INSTANCE;
    }
}
