package app.core;

/**
 * The verse copies' layers (LyricsVerseLayout): kind 22, the sung-highlight copy, and kinds 20 and 21, the tail
 * and the secondary line, are drawn in their own offscreen layer (compositing strategy 1), so their fades and
 * overlays blend as one picture.
 */
public final class ComposeModifierLambda implements ComposeFunction {
    public final byte kind;

    public ComposeModifierLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        ((Animatable3) layer).setCompositingStrategy(1);
        return k87.a;
    }
}
