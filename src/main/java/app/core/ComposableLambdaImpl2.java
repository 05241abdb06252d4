/*
 * Holds the arguments of one ComposeSections.drawImageContainer call, so the composer can repeat
 * that call when it restarts the group.
 */
package app.core;

import kotlin.Unit;

/** Restart block, kind 0: re-runs ComposeSections.drawImageContainer with the same arguments. */
public final class ComposableLambdaImpl2 implements EffectFunction {
    public final ArtworkSource imageSource;
    public final ClickAction clickAction;
    public final Modifier2 modifier;
    public final ComposableLambdaImpl content;
    public final int flags;
    public final byte kind;

    public ComposableLambdaImpl2(ArtworkSource imageSource, ClickAction clickAction, Modifier2 modifier, ComposableLambdaImpl content, int flags, byte kind) {
        this.imageSource = imageSource;
        this.clickAction = clickAction;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Only kind 0 is handled; any other kind throws an IllegalStateException naming it.
        if (this.kind != 0) {
            throw new IllegalStateException("ComposableLambdaImpl2 kind " + this.kind);
        }
        // The composer's changed value is dropped after its cast. In its place go the stored
        // flags, with bit 0 set and passed through LabelArgs.c0.
        ComposeSections.drawImageContainer(this.imageSource, this.clickAction, this.modifier, this.content, (Composer) composer, LabelArgs.c0(this.flags | 1));
        return Unit.INSTANCE;
    }
}
