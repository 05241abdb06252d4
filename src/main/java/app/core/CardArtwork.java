package app.core;

import kotlin.Unit;

/**
 * A poster card's artwork (made as PosterUpdate kind 1, which no file holds) in the modifier its
 * card gives, at size 450, drawn plain as UiBlock kind 1 draws an album card's in its style.
 */
public final class CardArtwork implements ComposeFunction<Object, Object> {
    public final ArtworkSource artwork;
    public final PlaybackMode style;

    public CardArtwork(ArtworkSource artwork, PlaybackMode style) {
        this.artwork = artwork;
        this.style = style;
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
            // The modifier's change bits move from 0xe to the third slot (0x380); 0xc00 marks the next one static.
            EffectPainter.drawEffectLayer(this.artwork, this.style, modifier2, 450, null, false, null, null, composerImpl, (flags << 6) & 0x380 | 0xc00, 496);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
