package app.core;

import kotlin.Unit;

/**
 * A poster card's artwork in the modifier its card gives (kind 1, the only kind made): the show's artwork at
 * size 450, plain (poster cards take no artwork style), as an album card draws its own.
 */
public final class PosterUpdate implements ComposeFunction<Object, Object> {
    public final ExternalRef card;
    public final byte kind;

    public PosterUpdate(ExternalRef card, byte kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        Modifier2 modifier2 = (Modifier2) modifier;
        int flags = (Integer) changed;
        modifier2.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if ((flags & 6) == 0) {
            flags |= composerImpl.changed(modifier2) ? 4 : 2;
        }
        if (composerImpl.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            EffectPainter.drawEffectLayer(this.card.artwork, NoneStyle.INSTANCE, modifier2, 450, null, false, null, null, composerImpl, (flags << 6) & 0x380 | 0xc00, 496);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
