package app.core;

/** Kind 2: the sheet column's layer (VideoOverlayLambda): it slides down by the part of its height that the sheet's state has not opened. */
public final class StateOffsetLambda implements de2 {
    public final SwipeAnimationState sheet;
    public final float heightPx;
    public final byte kind;

    public StateOffsetLambda(rn1 sheet, float heightPx, byte kind) {
        this.sheet = (SwipeAnimationState) sheet;
        this.heightPx = heightPx;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((Animatable3) scope).setTranslationY((1.0F - sheet.getPosition()) * heightPx);
        return UnitValue.INSTANCE;
    }
}
