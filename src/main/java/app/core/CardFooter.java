package app.core;

import kotlin.Unit;

/**
 * A card's content under drawImageContainer (was SectionItems kind 1): the square artwork, framed by a faint
 * hairline in the card shape, then the title (two lines, with the "cover:" glint keyed by the title) and, when
 * not blank, the subtitle on one line.
 */
public final class CardFooter implements ComposeFunction<Object, Object> {
    public final ComposableLambdaImpl artwork;
    public final String title;
    public final String subtitle;

    public CardFooter(ComposableLambdaImpl artwork, String title, String subtitle) {
        this.artwork = artwork;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        int flags = (Integer) changed;
        scope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            ModifierCompanion companion = ModifierCompanion.instance;
            Modifier2 square = AspectRatios.aspectRatio(Padding.fillMaxWidth(companion, 1.0F), 1.0F);
            CornerShape shape = BorderColors.b;
            this.artwork.invoke(Modifiers.border(Modifiers.clip(square, shape), 0.5F, ColorValue.withAlpha(0.09F, Color2.accent), shape), composerImpl, 0);
            MathUtils.spacer(composerImpl, Padding.height(companion, 10.0F));
            Text.show(this.title, TextStyles.TITLE_LARGE, Shimmer.keyed(companion, "cover:".concat(this.title), 6.0F, 3.0F, 5.0F, composerImpl, 224646, 32), 0L,
                    new TextAlignValue(3), 2, composerImpl, 196608, 72);
            // Null, empty and blank subtitles leave the line out; each branch has its own group key.
            if (this.subtitle != null && !StringSearch.isBlank(this.subtitle)) {
                composerImpl.startReplaceableGroup(-2001640552);
                Text.show(this.subtitle, TextStyles.TITLE_SMALL, null, Color2.SECONDARY_TEXT, new TextAlignValue(3), 1, composerImpl, 196608, 68);
            } else {
                composerImpl.startReplaceableGroup(-2001565594);
            }
            composerImpl.endReplaceableGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
