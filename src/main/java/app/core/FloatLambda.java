package app.core;

/**
 * Kind 6: the inline video overlay's progress line (VideoOverlayLambda), the played part (progress, 0 to 1) of the bar's width. Nothing
 * is drawn here: the runtime stand-in has no drawing surface and never calls draw blocks.
 */
public final class FloatLambda implements de2 {
    public final float progress;
    public final byte kind;

    public FloatLambda(float progress, byte kind) {
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        return UnitValue.INSTANCE;
    }
}
