package app.core;

import kotlin.Unit;

/**
 * An artist card's content under drawImageContainer (was ComposeLambdaOffset kind 2): the round picture, 20 smaller
 * than the card, drawn in the grey style of saturation 1.2; the name on one line with the "artist:" glint keyed by the artist id,
 * and the line under it when there is one.
 */
public final class AvatarCardContent implements ComposeFunction<Object, Object> {
    public final MediaId artist;
    public final float size;

    public AvatarCardContent(MediaId artist, float size) {
        this.artist = artist;
        this.size = size;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        int flags = (Integer) changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            MediaId artist = this.artist;
            ModifierCompanion companion = ModifierCompanion.instance;
            Modifier2 picture = Modifiers.clip(Padding.size(companion, this.size - 20.0F), BorderColors.a);
            EffectPainter.drawEffectLayer(artist.artwork, new ColorStyle(1.2F, 0.0F), picture, 400, null, false, null, null, composerImpl, 0xC00, 0x1F0);
            MathUtils.spacer(composerImpl, Padding.height(companion, 10.0F));
            Text.show(artist.title, TextStyles.TITLE_LARGE, Shimmer.keyed(companion, "artist:".concat(artist.id), 6.0F, 3.0F, 5.0F, composerImpl, 224646, 32), 0L,
                    new TextAlignValue(3), 1, composerImpl, 0x30000, 0x48);
            String subtitle = artist.subtitle;
            if (subtitle == null) {
                composerImpl.startReplaceableGroup(1357959021);
            } else {
                composerImpl.startReplaceableGroup(1357959022);
                Text.show(subtitle, TextStyles.TITLE_SMALL, null, Color2.SECONDARY_TEXT, new TextAlignValue(3), 1, composerImpl, 0x30000, 0x44);
            }
            composerImpl.endReplaceableGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
