package app.core;

/** Kind 1: the sheet column's side effect (VideoOverlayLambda): the sheet's drag distance is its height in px, so a drag of the whole sheet closes it. */
public final class StateEffectLambda implements NoArgFunction {
    public final SwipeAnimationState sheet;
    public final float heightPx;
    public final byte kind;

    public StateEffectLambda(rn1 sheet, float heightPx, byte kind) {
        this.sheet = (SwipeAnimationState) sheet;
        this.heightPx = heightPx;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        sheet.sizeProvider = () -> heightPx;
        return UnitValue.INSTANCE;
    }
}
