/*
 * One Function3 class backs six lambdas chosen by kind, each reading captured and the boolean
 * flag. Kind 0 draws clickable artwork, kinds 1 and 4 build and return modifiers, kind 2 composes
 * a track card and kind 3 composes a folder heading column. Any other kind is a measure block that
 * reveals a child by an animated progress. The composable branches keep their callback objects in
 * the composer's remembered slots and rebuild them only when an input they read has changed.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Header implements Function3 {
    /**
     * Selects the branch in invoke. captured must match the type that branch casts it to, or
     * invoke throws a ClassCastException.
     */
    public final byte kind;
    public final Object captured;
    /**
     * Read as selected in every branch, but each branch gives it its own effect.
     */
    public final boolean flag;

    public Header(Object captured, boolean flag, byte kind) {
        this.kind = kind;
        this.captured = captured;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Unit unit = Unit.INSTANCE;
        boolean selected = this.flag;
        Object captured = this.captured;
        switch (this.kind) {
            case 0: {
                Function1 onDismiss = (Function1) captured;
                ArtworkSource content = (ArtworkSource) arg1;
                Composer composerArg = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                FillModifier fill = Padding.FILL_WIDTH;
                ComposerImpl composer = (ComposerImpl) composerArg;
                // The non-short-circuit | makes both changed() calls always run, so each input is
                // checked on every composition.
                boolean changed = composer.changed(selected) | composer.changed(onDismiss);
                Object rememberedValue = composer.rememberedValue();
                // The callback is rebuilt when an input changed or when nothing has been
                // remembered yet. It is then stored, so later compositions reuse the same
                // instance.
                if (changed || rememberedValue == Companion.Empty) {
                    rememberedValue = new ComposeLambdaFloat(selected, onDismiss, (byte) 4);
                    composer.updateRememberedValue(rememberedValue);
                }
                AnimationUtils.drawArtwork(content,
                        Clickables.clickable(fill, (Function1) rememberedValue),
                        32,
                        null,
                        composer,
                        changedFlags & 0xE | 0x180,
                        8);
                return unit;
            }

            case 1: {
                ClickAction action = (ClickAction) captured;
                Modifier modifier = (Modifier) arg1;
                Composer composerArg = (Composer) arg2;
                ComposerImpl composer = (ComposerImpl) composerArg;
                // This group is closed by end(false) just before the return, so any new exit path
                // between the two must also end it.
                composer.startReplaceableGroup(-196777734);

                // sizeBytes comes from the display codec local and is one of the remembered
                // inputs, so a change there rebuilds the ClickLambda.
                long sizeBytes = ((CodecSetting) composer.consume(CodecHolder.display)).sizeBytes;
                boolean changed = composer.changed(sizeBytes) | composer.changed(action) | composer.changed(selected);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Companion.Empty) {
                    rememberedValue = new ClickLambda(
                            sizeBytes,
                            action,
                            selected
                    );
                    composer.updateRememberedValue(rememberedValue);
                }

                Modifier m = Permissions.drawWith(modifier, (Function1) rememberedValue);

                composer.end(false);
                return m;
            }

            case 2: {
                Track track = (Track) captured;
                BoxScope scope = (BoxScope) arg1;
                Composer composerArg = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                // shouldRun is false only when changedFlags & 0x11 equals exactly 16.
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int skipBit = changedFlags & 1;
                ComposerImpl composer = (ComposerImpl) composerArg;
                if (composer.shouldExecute(skipBit, shouldRun)) {
                    ArtworkSource artworkSource = track.artwork;
                    Gravity gravity = Gravity.DEFAULT;
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // Selected cards use a 16:9 aspect ratio (1.7777778); unselected cards are
                    // square. The artwork is then clipped to the rounded shape and bordered with
                    // the same shape.
                    Modifier artModifier = AspectRatios.aspectRatio(Padding.fillWidth(companion, 1.0F), selected ? 1.7777778F : 1.0F);
                    Shape shape = Shapes.ROUNDED;
                    Modifier framedModifier = DelayUtils.border(Layouts.clipToShape(artModifier, shape), 0.5F,
                            BorderStyles.of(0.09F, ColorValues.ACCENT), shape);
                    String trackId = track.trackId;

                    CoverArt.draw(
                            artworkSource,
                            NoneStyle.INSTANCE,
                            framedModifier,
                            480,
                            null,
                            false,
                            trackId,
                            null,
                            composer,
                            3072,
                            368
                    );

                    Spacers.spacer(
                            composer,
                            Padding.height(companion, 10.0F)
                    );

                    // The title label is keyed by "card:" plus the track id, and the title may
                    // wrap to at most 2 lines.
                    Text.render(track.title,
                            TextStyles.TITLE_LARGE,
                            LabelFactory.label(
                                    companion,
                                    Strings.concat("card:", track.trackId),
                                    6.0F,
                                    3.0F,
                                    5.0F,
                                    composer,
                                    224646,
                                    32
                            ),
                            0L,
                            new ConstantLambda(3),
                            2,
                            composer,
                            0x30000,
                            0x48
                    );

                    EffectHelper.artistLine(
                            track.subtitle(),
                            track.explicit,
                            TextStyles.TITLE_SMALL,
                            null,
                            ColorValues.MUTED,
                            0L,
                            1,
                            new ConstantLambda(3),
                            false,
                            composer,
                            0x180000,
                            0x128
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 3: {
                String folder = (String) captured;
                FlowRowScope scope = (FlowRowScope) arg1;
                Composer composerArg = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                boolean shouldRun = (changedFlags & 0x11) != 16;
                int skipBit = changedFlags & 1;
                ComposerImpl composer = (ComposerImpl) composerArg;
                if (composer.shouldExecute(skipBit, shouldRun)) {
                    String displayFolder;
                    // When selected, the heading is fixed text. Otherwise it is the folder with a
                    // trailing "/" removed and then cut after its last "/".
                    if (selected) {
                        displayFolder = "Music folders";
                    } else {
                        String trimmed = JSONKt.removeSuffix(folder, "/");
                        displayFolder = JSONKt.substringAfterLast('/', trimmed, trimmed);
                    }
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier modifier = Shapes2.padding(Padding.fillWidth(companion, 1.0F), 32.0F, 8.0F);
                    Alignment2 alignment = Alignments.CENTER;
                    ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Placeholders.TOP, alignment, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LinkedHashSetKt localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = Modifiers.materialize(composer, modifier);

                    // emit the column node, creating it on first composition
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.NODE_CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    // These setters apply the measure policy, the local map, the key hash and the
                    // modifier to the node. They must run after startNode and before the end(true)
                    // that closes the node.
                    Spacers2.set(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
                    Spacers2.set(composer, NodeSetters.SET_LOCAL_MAP, localMap);
                    Integer boxedHash = keyHash;
                    Spacers2.set(composer, NodeSetters.SET_KEY_HASH, boxedHash);
                    Spacers2.initKeyHash(composer);
                    Spacers2.set(composer, NodeSetters.SET_MODIFIER, materialized);

                    TextStyle displayLarge = TextStyles.DISPLAY_LARGE;
                    // The heading style is fitted to the heading text, starting from the
                    // display-large style.
                    Text.render(displayFolder, TextStyles.fitted(displayFolder, TextStyles.DISPLAY_LARGE), null, 0L,
                            new ConstantLambda(3), 0, composer, 0, 108);

                    if (selected) {
                        CanvasState.groupWithSpacer(composer, 644307540, companion, 14.0F, composer);
                        Text.render("Only the folders chosen here are read, and nothing leaves the phone.",
                                TextStyles.DISPLAY_SMALL, null, ColorValues.MUTED, new ConstantLambda(3),
                                0, composer, 6, 100);
                        composer.end(false);
                    } else {
                        // When not selected, an empty group is still opened and closed, under a
                        // key different from the selected branch's.
                        composer.startReplaceableGroup(644520882);
                        composer.end(false);
                    }

                    Spacers.spacer(composer, Padding.height(companion, 26.0F));
                    // end(true) closes the node opened by startNode above.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 4: {
                RememberedState state = (RememberedState) captured;
                SuspendState snapState = state.orientation;
                Modifier modifier = (Modifier) arg1;
                Composer composerArg = (Composer) arg2;
                ComposerImpl composer = (ComposerImpl) composerArg;
                composer.startReplaceableGroup(-2137546592);

                int rtl = composer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) == LayoutDirection.Rtl ? 1 : 0;
                // reverse is false only for a horizontal orientation under a right-to-left layout
                // direction; vertical orientation, or left-to-right, gives true.
                boolean reverse = (Orientation) snapState.getValue() == Orientation.Vertical || rtl == 0;

                boolean z = composer.changed(state);
                Object rememberedValue = composer.rememberedValue();
                if (z || rememberedValue == Companion.Empty) {
                    rememberedValue = new StateLambda(state, (byte) 5);
                    composer.updateRememberedValue(rememberedValue);
                }

                SettableValue readResult = Placeholders.rememberUpdated((Function1) rememberedValue, composer);
                Object remembered = composer.rememberedValue();
                // This holder has no inputs, so it is built only on the first composition and then
                // reused. It wraps readResult, the value remembered from the StateLambda.
                if (remembered == Companion.Empty) {
                    ValueLambda valueLambda = new ValueLambda(readResult, (byte) 24);
                    LambdaHolder holder = new LambdaHolder(valueLambda);
                    composer.updateRememberedValue(holder);
                    remembered = holder;
                }

                ScrollState harmonizedScroll = (ScrollState) remembered;

                boolean changedScroll = composer.changed(harmonizedScroll) | composer.changed(state);
                Object dragValue = composer.rememberedValue();
                // The drag handler is rebuilt whenever the scroll holder or the state changes.
                if (changedScroll || dragValue == Companion.Empty) {
                    dragValue = new ScrollDragHandler(harmonizedScroll, state);
                    composer.updateRememberedValue(dragValue);
                }

                Modifier draggable = ScrollDispatchUtils.createDraggable((ScrollDragHandler) dragValue,
                        (Orientation) snapState.getValue(),
                        !selected ? false : !(state.offset.current() == 0.0f),
                        reverse);

                composer.end(false);
                return draggable;
            }
            default: {
                ProgressState state = (ProgressState) captured;
                MeasureScope measureScope = (MeasureScope) arg1;
                Measurable measurable = (Measurable) arg2;
                Constraints constraints = (Constraints) arg3;

                PlacementScope placeable = measurable.measure(constraints.value);
                // Progress is clamped to the range 0 to 1, and the reported height scales with it
                // while the width stays full. For example, a child 200 high at progress 0.25
                // reports 50, and at progress 1.4 it reports 200.
                float progress = Spacers.clamp(((Number) state.animatedValue.getValue()).floatValue(), 0.0f, 1.0f);
                float cornerPx = measureScope.toPx(Dimens.SMALL);
                int width = placeable.width;
                int height = Launcher.roundToInt(placeable.height * progress);

                // ClipLambda receives the placeable, the clamped progress, the small corner radius
                // in pixels and flag, and uses them when the layout is placed.
                ClipLambda clipLambda = new ClipLambda(placeable, progress, cornerPx, selected);
                return measureScope.layout(width, height, MapConstants.EMPTY, clipLambda);
            }
        }
    }

    public Header(boolean flag, Object captured, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.captured = captured;
    }
}
