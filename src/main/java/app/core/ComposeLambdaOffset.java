/*
 * One Function3 class serves three lambdas, chosen by kind. Kinds 0 and 1 are measure blocks: they
 * measure a child taller than the incoming max height by the offset, then hand placement to
 * PlacementLambda. Any other kind is a composable that draws an artist header with artwork, a
 * large title and an optional subtitle. The first constructor always sets kind 2 with a MediaId,
 * while the second takes an AnimatedFloat and an explicit kind.
 */
package app.core;

import kotlin.Unit;

public final class ComposeLambdaOffset implements Function3 {
    /**
     * Selects the branch in invoke. captured must have the type that the chosen branch casts it
     * to.
     */
    public final byte kind;
    public final float offset;
    public final Object captured;

    public ComposeLambdaOffset(MediaId captured, float offset) {
        this.kind = 2;
        this.captured = captured;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        java.util.Map emptyMap = MapConstants.EMPTY;
        float offset = this.offset;
        Object captured = this.captured;

        switch (this.kind) {
            case 0: {
                AnimatedFloat animatedFloat = (AnimatedFloat) captured;

                MeasureScope measureScope = (MeasureScope) arg1;
                Measurable intrinsicMeasurable = (Measurable) arg2;
                long constraints = ((Constraints) arg3).value;

                // The height is the max height plus the offset truncated toward zero, plus one.
                // For example, max height 100 and offset 12.7 give 113, and both height arguments
                // of Constraints.create receive that value.
                int height = Constraints.maxHeight(constraints) + (int) offset + 1;
                PlacementScope placeable0 = intrinsicMeasurable.measure(Constraints.create(constraints, height, height, 0, 0, 12));

                // The reported layout keeps the incoming max height and the child's measured
                // height. Kinds 0 and 1 differ only in the byte passed to PlacementLambda.
                return measureScope.layout(
                        Constraints.maxHeight(constraints),
                        placeable0.height,
                        emptyMap,
                        new PlacementLambda(placeable0, animatedFloat, (byte) 0));
            }
            case 1: {
                AnimatedFloat animatedFloat = (AnimatedFloat) captured;

                MeasureScope measureScope = (MeasureScope) arg1;
                Measurable intrinsicMeasurable = (Measurable) arg2;
                long constraints = ((Constraints) arg3).value;

                int height = Constraints.maxHeight(constraints) + (int) offset + 1;
                PlacementScope placeable0 = intrinsicMeasurable.measure(Constraints.create(constraints, height, height, 0, 0, 12));

                return measureScope.layout(
                        Constraints.maxHeight(constraints),
                        placeable0.height,
                        emptyMap,
                        new PlacementLambda(placeable0, animatedFloat, (byte) 1));
            }
            default: {
                MediaId artist = (MediaId) captured;

                BoxScope boxScope = (BoxScope) arg1;
                Composer composerArg = (Composer) arg2;
                int flags = (Integer) arg3;
                // z is false only when flags & 0x11 equals exactly 16; for example, flags 16 gives
                // false and flags 17 gives true. shouldExecute weighs z together with the low bit.
                boolean z = (flags & 0x11) != 16;
                int skipBit = 1 & flags;

                ComposerImpl composer = (ComposerImpl) composerArg;

                if (composer.shouldExecute(skipBit, z)) {
                    ArtworkSource artworkSource = artist.artwork;
                    ColorStyle style = new ColorStyle(1.2F, 0.0F);

                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    // The artwork size is the offset minus 20, so an offset of 120 passes a size
                    // of 100 before clipping to the shape.
                    Modifier2 artworkModifier = Modifiers.clip(Padding.size(modifier, offset - 20.0F), BorderColors.a);

                    EffectPainter.drawEffectLayer(
                            artworkSource,
                            style,
                            artworkModifier,
                            400,
                            null,
                            false,
                            null,
                            null,
                            composer,
                            0xC00,
                            0x1F0
                    );

                    MathUtils.spacer(
                            composer,
                            Padding.height(modifier, 10.0F));

                    String title = artist.title;

                    TextStyle titleStyle = TextStyles.TITLE_LARGE;

                    // The label key is "artist:" followed by the artist id, so each artist gets
                    // its own key.
                    String tag = "artist:".concat(artist.id);

                    Modifier labelModifier = Shimmer.keyed(modifier, tag,
                            6.0F,
                            3.0F,
                            5.0F,
                            composer,
                            224646,
                            32
                    );

                    Text.render(title,
                            titleStyle,
                            labelModifier,
                            0L,
                            new TextAlignValue(3),
                            1,
                            composer, 0x30000, 0x48
                    );

                    String subtitle = artist.subtitle;

                    // Each branch opens a replaceable group with a different key, and the single
                    // end(false) below closes whichever one was opened. This keeps group starts
                    // and ends balanced with or without a subtitle.
                    if (subtitle == null) {
                        composer.startReplaceableGroup(1357959021);
                    } else {
                        composer.startReplaceableGroup(1357959022);

                        Text.render(subtitle,
                                TextStyles.TITLE_SMALL, null,
                                Color2.SECONDARY_TEXT,
                                new TextAlignValue(3),
                                1,
                                composer,
                                0x30000,
                                0x44
                        );
                    }
                    composer.end(false);

                } else {
                    // When execution is skipped, the composer moves past this group's recorded
                    // content instead of emitting it again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeLambdaOffset(float offset, AnimatedFloat captured, byte kind) {
        this.kind = kind;
        this.offset = offset;
        this.captured = captured;
    }
}
