/*
 * Stores the arguments of one drawMediaItem call so that kind 0 can replay it with a composer; any
 * other kind throws when invoked.
 */
package app.core;

import kotlin.Unit;

/** Restart block, kind 0: re-runs ComposeSections.drawMediaItem with the same arguments and defaults. */
public final class MediaItemUpdate implements EffectFunction {
    public final Track track;
    public final ClickAction clickAction;
    public final Modifier2 modifier;
    public final float size;
    public final boolean playing;
    public final int flags;
    public final int defaults;
    public final byte kind;

    public MediaItemUpdate(Track track, ClickAction clickAction, Modifier2 modifier, float size, boolean playing, int flags, int defaults, byte kind) {
        this.track = track;
        this.clickAction = clickAction;
        this.modifier = modifier;
        this.size = size;
        this.playing = playing;
        this.flags = flags;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Kind is checked on every invoke, so an instance with a wrong kind fails only when it is
        // run, not when it is constructed.
        if (this.kind != 0) {
            throw new IllegalStateException("MediaItemUpdate kind " + this.kind);
        }
        // Bit 0 is set on the flags passed through LabelArgs.c0, while the stored flags and
        // defaults stay as they are.
        ComposeSections.drawMediaItem(this.track, this.clickAction, this.modifier, this.size, this.playing, (Composer) composer,
                LabelArgs.c0(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
