package app.core;

/** Kind 6: the back icon fades out as the player panel (swipeState) opens over the screen. */
public final class IconFadeLambda implements ScopeBlock {
    public final SwipeAnimationState swipeState;
    public final byte kind;

    public IconFadeLambda(SwipeAnimationState swipeState, byte kind) {
        this.swipeState = swipeState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first) {
        if (this.kind != 6) {
            throw new IllegalStateException("no layer block of kind " + this.kind);
        }
        ((Animatable3) first).setAlpha(1.0F - MathUtils.clamp(this.swipeState.getPosition(), 0.0F, 1.0F));
        return UnitValue.INSTANCE;
    }
}
