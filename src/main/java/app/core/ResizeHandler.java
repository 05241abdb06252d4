package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The full-screen video box's size callback (SettingsMenuContent): when the box is laid out anew, the picture's zoom
 * starts again from the fill mode's scale (the larger of the two ratios between the room and the picture; 1 in the
 * other modes) and its pan from the middle.
 */
public final class ResizeHandler implements Function1<Object, Object> {
    public final float maxWidth;
    public final float maxHeight;
    public final float videoRatio;
    public final SettableValue mode;
    public final AnimatedFloat zoom;
    public final AnimatedFloat offsetX;
    public final AnimatedFloat offsetY;

    public ResizeHandler(float maxWidth, float maxHeight, float videoRatio, SettableValue mode, AnimatedFloat zoom,
            AnimatedFloat offsetX, AnimatedFloat offsetY) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.videoRatio = videoRatio;
        this.mode = mode;
        this.zoom = zoom;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public Object invoke(Object size) {
        float scale = 1.0F;
        if (mode.getValue() == AspectRatio.FILL && maxHeight > 0.0F) {
            float roomRatio = maxWidth / maxHeight;
            scale = Math.max(1.0F, Math.max(roomRatio / videoRatio, videoRatio / roomRatio));
        }
        zoom.setFloatValue(scale);
        offsetX.setFloatValue(0.0F);
        offsetY.setFloatValue(0.0F);
        return UnitValue.INSTANCE;
    }
}
