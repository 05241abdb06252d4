package app.core;

/**
 * The keep layer's hit area (PlaybackControls.drawProgressIndicator): its layer centres it on the card's thumb, where
 * ThumbTransformBlock moves the card (the width's middle plus the horizontal offset; the bottom's place plus the
 * vertical shift and offset), so a tap lands on the thumb.
 */
public final class ThumbLambda implements de2 {
    public final KeepItem progress;
    public final float width;
    public final float height;
    public final float bottomInset;
    public final float shiftScale;
    public final float offsetScale;

    public ThumbLambda(KeepItem progress, float width, float height, float bottomInset, float shiftScale, float offsetScale) {
        this.progress = progress;
        this.width = width;
        this.height = height;
        this.bottomInset = bottomInset;
        this.shiftScale = shiftScale;
        this.offsetScale = offsetScale;
    }

    @Override
    public Object invoke(Object scope) {
        Animatable3 layer = (Animatable3) scope;
        float half = (PlaybackControls.sizeLarge + 8.0F) * layer.getDensity() / 2.0F;
        float centerX = progress.horizontalOffset.state.getFloatValue() + width / 2.0F;
        float centerY = progress.verticalOffset.state.getFloatValue() * offsetScale
                + progress.verticalShift.getFloatValue() * shiftScale + height - bottomInset;
        layer.setTranslationX(centerX - half);
        layer.setTranslationY(centerY - half);
        return UnitValue.INSTANCE;
    }
}
