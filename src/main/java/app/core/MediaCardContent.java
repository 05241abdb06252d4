package app.core;

import kotlin.Unit;

/**
 * A track card's content under drawImageContainer (was Header kind 2): the artwork (16:9 for the playing item,
 * square otherwise) framed by a faint hairline, the title (two lines, with the "card:" glint keyed by the track id)
 * and the subtitle line with the explicit mark.
 */
public final class MediaCardContent implements ComposeFunction<Object, Object> {
    public final Track track;
    public final boolean playing;

    public MediaCardContent(Track track, boolean playing) {
        this.track = track;
        this.playing = playing;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        int flags = (Integer) changed;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            Track track = this.track;
            ModifierCompanion companion = ModifierCompanion.instance;
            Modifier2 art = AspectRatios.aspectRatio(Padding.fillMaxWidth(companion, 1.0F), this.playing ? 1.7777778F : 1.0F);
            CornerShape shape = BorderColors.b;
            Modifier2 framed = Modifiers.border(Modifiers.clip(art, shape), 0.5F, ColorValue.withAlpha(0.09F, Color2.accent), shape);
            EffectPainter.drawEffectLayer(track.artwork, NoneStyle.INSTANCE, framed, 480, null, false, track.trackId, null, composerImpl, 3072, 368);
            MathUtils.spacer(composerImpl, Padding.height(companion, 10.0F));
            Text.show(track.title, TextStyles.TITLE_LARGE, Shimmer.keyed(companion, "card:".concat(track.trackId), 6.0F, 3.0F, 5.0F, composerImpl, 224646, 32), 0L,
                    new TextAlignValue(3), 2, composerImpl, 0x30000, 0x48);
            MediaViews.title(track.getSubtitle(), track.explicit, TextStyles.TITLE_SMALL, null, Color2.SECONDARY_TEXT, 0L, 1, new TextAlignValue(3), false,
                    composerImpl, 0x180000, 0x128);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
