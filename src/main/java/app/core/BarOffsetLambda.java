package app.core;

/** Kind 6: the bottom edge blur is moved down by offset (the bars' height less the 56 button). */
public final class BarOffsetLambda implements ScopeBlock {
    public final float offset;
    public final MiniPlayerState miniPlayerState;
    public final byte kind;

    public BarOffsetLambda(float offset, MiniPlayerState miniPlayerState, byte kind) {
        this.offset = offset;
        this.miniPlayerState = miniPlayerState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first) {
        if (this.kind != 6) {
            throw new IllegalStateException("no edge blur layer of kind " + this.kind);
        }
        ((Animatable3) first).setTranslationY(this.offset);
        return UnitValue.INSTANCE;
    }
}
