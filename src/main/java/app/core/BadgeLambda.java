package app.core;

/**
 * The keep layer's card blocks (PlaybackControls.drawProgressIndicator): kind 0 is the count badge's layer, which shows
 * as the card reaches its thumb (alpha = the transition's expansion); kind 1 draws the keep progress round the thumb
 * (nothing is drawn here: the runtime stand-in has no drawing surface and never calls draw blocks).
 */
public final class BadgeLambda implements de2 {
    public final KeepItem progress;
    public final byte kind;

    public BadgeLambda(KeepItem progress, byte kind) {
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (kind == 0) {
            ((Animatable3) scope).setAlpha(MathUtils.clampFloat(progress.expansion.state.getFloatValue(), 0.0F, 1.0F));
        }
        return UnitValue.INSTANCE;
    }
}
