package app.core;

/**
 * Kind 0: the video view's layer in ThumbnailContent: in the fill mode the picture is scaled up by contentScale so it
 * covers the frame (the frame clips it); the other aspect modes fit the frame to the picture and keep scale 1.
 */
public final class ContentScaleLayer implements ComposeFunction<Object, Object> {
    public final float contentScale;
    public final SettableValue aspectMode;
    public final byte kind;

    public ContentScaleLayer(float contentScale, SettableValue aspectMode, byte kind) {
        this.contentScale = contentScale;
        this.aspectMode = aspectMode;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        ((Animatable3) layer).setScale(this.aspectMode.getValue() == AspectRatio.FILL ? this.contentScale : 1.0F);
        return UnitValue.INSTANCE;
    }
}
