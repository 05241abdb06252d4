/*
 * Draws a video player's control overlay as one composable lambda, using Compose-style runtime and
 * layout calls. The layout is a gradient-backed, inset-padded box with three parts: a top bar
 * (exit button, title and subtitle, then a chip row for speed, aspect ratio, rotation, an optional
 * zoom reset, resolution and a lock button), a centered transport row (seek chips, previous,
 * play/pause, next), and a bottom column (a tap-and-drag seek bar above a time row with a second
 * exit button). The constructor only captures values and state holders. invoke reads the playback
 * position and track duration from the model's player controller, then emits layout nodes in a
 * strict open/close order. Each click or pointer callback is cached in the composer's remembered
 * slots and rebuilt only when its captured inputs change. The node opens and closes must stay
 * balanced, and the remembered reads must stay in the same order, because later nodes and slots
 * are matched by position.
 */
package app.core;

import android.app.Activity;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Acts as a three-argument function taking (scope, composer, changed flags), as a composable
 * lambda body. Every field is final and set only by the constructor, and invoke only reads them,
 * so each instance draws from one fixed set of captures. Fresh values reach the overlay either
 * through the SettableValue and AnimatedFloat holders, which are read during composition, or
 * through a new instance.
 */
public final class PlayerControlsOverlay implements Function3 {
    public final AppContainer $model;
    /**
     * Selects the smaller size of nearly every spacing, padding, icon and text value below. For
     * example, the play button is 58 when compact and 68 otherwise, and the center row spacing is
     * 10 versus 28.
     */
    public final boolean $compact;
    public final Function1 $onExitFullscreen;
    public final Activity $activity;
    public final SettableValue $controlsVisible;
    public final SettableValue $lockedState;
    public final SettableValue $isFullscreen;
    public final SettableValue $seekVisible;
    /**
     * Supplies the title and subtitle shown in the top bar's title column; both are read on every
     * composition.
     */
    public final Track $mediaItem;
    /**
     * Feeds the resolution label through its selectedHeight and videoHeight values. It is also
     * captured by the aspect-ratio and rotation chip callbacks, and it is the change key that
     * decides when those two callbacks are rebuilt.
     */
    public final PlayerState3 $screenSize;
    public final SettableValue $seekBackState;
    /**
     * Shown as-is in the speed chip by float-to-string concatenation, so 1.0F shows as "1.0x" and
     * 1.5F as "1.5x". The chip never reads it back.
     */
    public final float $speed;
    public final SettableValue $rateState;
    /**
     * Decides whether the zoom reset chip appears (only above 1.05). It is also captured, together
     * with the two offsets, by the aspect-ratio and zoom-reset callbacks.
     */
    public final AnimatedFloat $zoomScale;
    public final AnimatedFloat $offsetX;
    public final AnimatedFloat $offsetY;
    /**
     * Not read directly in this body; it is only handed to the aspect-ratio, rotation, zoom-reset
     * and lock callbacks.
     */
    public final SettableValue $sliderState;
    public final SettableValue $playState;
    /**
     * Shared by the previous, play/pause and next callbacks. A change in this reference rebuilds
     * all three callbacks.
     */
    public final ChartController $controller;
    public final boolean $isPlaying;
    /**
     * Captured by both seek chip callbacks, which are built from the model plus this holder and
     * differ only in their trailing byte argument.
     */
    public final SettableValue $seekForwardState;

    /**
     * Stores each capture unchanged. It does no validation, so a null here surfaces only when
     * invoke dereferences that field.
     */
    public PlayerControlsOverlay(AppContainer model, boolean compact, Function1 onExitFullscreen,
            Activity activity, SettableValue controlsVisible, SettableValue lockedState,
            SettableValue isFullscreen, SettableValue seekVisible, Track mediaItem,
            PlayerState3 screenSize, SettableValue seekBackState, float speed,
            SettableValue rateState, AnimatedFloat zoomScale, AnimatedFloat offsetX,
            AnimatedFloat offsetY, SettableValue sliderState, SettableValue playState,
            ChartController controller, boolean isPlaying, SettableValue seekForwardState) {
        this.$model = model;
        this.$compact = compact;
        this.$onExitFullscreen = onExitFullscreen;
        this.$activity = activity;
        this.$controlsVisible = controlsVisible;
        this.$lockedState = lockedState;
        this.$isFullscreen = isFullscreen;
        this.$seekVisible = seekVisible;
        this.$mediaItem = mediaItem;
        this.$screenSize = screenSize;
        this.$seekBackState = seekBackState;
        this.$speed = speed;
        this.$rateState = rateState;
        this.$zoomScale = zoomScale;
        this.$offsetX = offsetX;
        this.$offsetY = offsetY;
        this.$sliderState = sliderState;
        this.$playState = playState;
        this.$controller = controller;
        this.$isPlaying = isPlaying;
        this.$seekForwardState = seekForwardState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        UiComposer rawComposer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        AppContainer model = this.$model;
        PlayerController playback = model.playerController;
        // Body execution is requested unless the masked bits equal exactly 16. For example,
        // changed = 16 gives 16 & 0x11 = 16, so shouldRun is false; changed = 17 gives 17, and
        // changed = 0 gives 0, so both set shouldRun to true.
        boolean shouldRun = (changed & 0x11) != 16;
        int skipBit = changed & 1;
        UiComposerImpl composer = (UiComposerImpl) rawComposer;
        // The composer makes the final decision from the low bit and shouldRun. When it declines,
        // the else branch skips to the group's end and the previously built tree stays in place.
        if (composer.shouldExecute(skipBit, shouldRun)) {
            // Subscribes to the controller's position flow. Each new position recomposes this
            // overlay, which updates both the seek bar fraction and the elapsed-time text.
            SettableValue positionState = BaseState.collectAsState(playback.position, composer);
            // Reads the duration from the current track of the collected player state. Later code
            // treats 0 or a negative duration as unknown and shows a zero-progress bar.
            long duration = PlayerScreenKt.getCurrentTrack(BaseState.collectAsState(playback.state, composer)).durationMs;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 fullSize = SizeModifiers.FILL_MAX_SIZE;
            // Three gradient stops run top to bottom: black at 0.8 alpha, 0.3 in the middle and
            // 0.85 at the bottom. This darkens the edges where the top bar and seek bar sit, while
            // keeping the center more transparent.
            ColorValue[] gradientColors = new ColorValue[3];
            long black = ColorValue.BLACK;
            gradientColors[0] = new ColorValue(ColorValue.withAlpha(0.8F, black));
            gradientColors[1] = new ColorValue(ColorValue.withAlpha(0.3F, black));
            gradientColors[2] = new ColorValue(ColorValue.withAlpha(0.85F, black));
            Modifier2 background = BackgroundModifiers.backgroundBrush(fullSize,
                    BrushFactory.verticalGradient(java.util.Arrays.asList(gradientColors), 0.0F, 0.0F, 14), null, 6);
            WeakHashMap viewCache = InsetsHolder.viewMap;
            // Applies status-bar insets before the content padding, so the gradient fills the
            // whole area while the controls stay clear of the status bar.
            Modifier2 insetPadded = DelayUtils.insetsPadding(background, InsetsPadding.statusBars);
            boolean compact = this.$compact;
            // Start, top, end and bottom padding are 16/24/22/16 when compact and 24/28/30/16
            // otherwise. Only the bottom value is the same in both modes.
            Modifier2 padded = Padding.edges(insetPadded, compact ? 16.0F : 24.0F, compact ? 24.0F : 28.0F,
                    compact ? 22.0F : 30.0F, 16.0F, 0);
            Alignments.Bias topStart = Alignments.TOP_START;
            // The root is a box aligned top-start. Its three children each pick their own spot by
            // aligning themselves to top center, center and bottom center.
            LayoutPolicy rootPolicy = BoxLayout.measurePolicy(topStart, false);
            // The key hash and the local map are read before startReusableNode. Every node block
            // below follows the same order: read the hash and locals, materialize the modifier,
            // open the node, then set policy, locals, key hash and modifier.
            int rootHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot rootMap = composer.getCurrentCompositionLocalMap();
            Modifier2 rootModifier = ModifierMaterializer.materialize(composer, padded);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactory constructor = NodeFactories.NODE_CONSTRUCTOR;
            // Creates a node on first composition and reuses the existing one on later passes. The
            // setters that follow then write the new values onto whichever node is current.
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composer, setMeasurePolicy, rootPolicy);
            NodeSetter setLocalMap = NodeSetters.SET_LOCALS;
            NodeUpdater.set(composer, setLocalMap, rootMap);
            Integer rootHashValue = rootHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdater.set(composer, setKeyHash, rootHashValue);
            // Only the root finishes its key hash this way; every nested node uses
            // KeyHashUpdater.setKeyHash instead.
            NodeUpdater.finishKeyHash(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(composer, setModifier, rootModifier);

            // Top bar: title, chips and lock button
            Modifier2 fullWidth = Padding.fillMaxWidth(modifier);
            Alignments.Bias topCenter = Alignments.TOP_CENTER;
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // Aligns the top bar to the top center of the root box. Its space-between row pushes
            // the title row to the start and the chip row to the end.
            Modifier2 topBarModifier = boxScope.align(fullWidth, topCenter);
            HorizontalArrangement spaceBetween = Arrangements.SPACE_BETWEEN;
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy topBarPolicy = Rows.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
            int topBarHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot topBarMap = composer.getCurrentCompositionLocalMap();
            Modifier2 topBarMaterialized = ModifierMaterializer.materialize(composer, topBarModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, topBarPolicy);
            NodeUpdater.set(composer, setLocalMap, topBarMap);
            KeyHashUpdater.setKeyHash(topBarHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, topBarMaterialized);
            // Weight 1 lets the title row take all the width the chip row leaves over. End padding
            // of 8 or 16 keeps the title clear of the chips.
            Modifier2 titleRowModifier = Padding.edges(new WeightModifier(1.0F, false), 0.0F, 0.0F,
                    compact ? 8.0F : 16.0F, 0.0F, 11);
            float titleSpacing = compact ? 8.0F : 12.0F;
            RowPolicy titleRowPolicy = Rows.rowMeasurePolicy(new SpacedArrangement(titleSpacing, Alignments.TOP),
                    centerVertically, composer, 48);
            int titleRowHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot titleRowMap = composer.getCurrentCompositionLocalMap();
            Modifier2 titleRowMaterialized = ModifierMaterializer.materialize(composer, titleRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, titleRowPolicy);
            NodeUpdater.set(composer, setLocalMap, titleRowMap);
            KeyHashUpdater.setKeyHash(titleRowHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, titleRowMaterialized);
            Function1 onExitFullscreen = this.$onExitFullscreen;
            // The three change checks are joined with the non-short-circuit |, so every check runs
            // on every pass. Each check can read a composer slot, so stopping early would shift
            // the slots read after it.
            boolean exitChanged = composer.changed(onExitFullscreen);
            Activity activity = this.$activity;
            boolean exitInvalid = exitChanged | composer.changedInstance(activity) | composer.changedInstance(model);
            Object exitRemembered = composer.rememberedValue();
            SettableValue controlsVisible = this.$controlsVisible;
            SettableValue lockedState = this.$lockedState;
            SettableValue isFullscreen = this.$isFullscreen;
            SettableValue seekVisible = this.$seekVisible;
            EmptyMarker empty = CompositionMarkers.EMPTY;
            Object exitAction;
            // Reuses the cached exit callback only when a value already exists and none of
            // onExitFullscreen, activity or model changed. Otherwise it builds a new callback and
            // stores it in the same slot.
            if (!exitInvalid && exitRemembered != empty) {
                exitAction = exitRemembered;
            } else {
                // The bottom exit button builds an ActionCallback from these same seven captures.
                // The two differ only in the trailing byte argument (2 here, 3 there).
                exitAction = new ActionCallback(onExitFullscreen, activity, controlsVisible, lockedState, isFullscreen,
                        seekVisible, model, (byte) 2);
                composer.updateRememberedValue(exitAction);
            }
            Callback exitCallback = (Callback) exitAction;
            float exitIconSize = compact ? 36.0F : 40.0F;
            IconType exitIcon = IconType.ExitFullscreen;
            // The icon is 36 when compact and 40 otherwise. The lock button at the end of the chip
            // row uses 34 and 38.
            Button.iconButton(exitIcon, "Exit Fullscreen", exitCallback, null, exitIconSize, 0.0F, false, false, null, null,
                    composer, 54, 1000);
            WeightModifier titleColumnWeight = new WeightModifier(1.0F, false);
            Arrangement top = Arrangements.Top;
            HorizontalAlignment start = Alignments.START;
            // The title column takes weight 1 inside the title row, next to the exit button, and
            // stacks title over subtitle from the start edge.
            ColumnPolicy titleColumnPolicy = ColumnHelper.columnMeasurePolicy(top, start, composer, 0);
            int titleColumnHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot titleColumnMap = composer.getCurrentCompositionLocalMap();
            Modifier2 titleColumnMaterialized = ModifierMaterializer.materialize(composer, titleColumnWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, titleColumnPolicy);
            NodeUpdater.set(composer, setLocalMap, titleColumnMap);
            KeyHashUpdater.setKeyHash(titleColumnHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, titleColumnMaterialized);
            Track mediaItem = this.$mediaItem;
            String title = mediaItem.getTitle();
            // Copies the shared title style with only the weight changed to bold. The last
            // argument tells copy which fields to take from the arguments.
            TextStyle3 titleStyle = TextStyle3.copy(TextStyles.title, 0L, 0L, FontWeight.BOLD, null, null, null,
                    0L, null, 0, 0L, 0, 16777211);
            long textPrimary = Color2.PRIMARY_TEXT;
            // Draws the title in the primary text color; the subtitle below uses the caption style
            // and the secondary color.
            Texts.text(title, titleStyle, null, textPrimary, null, 1, composer, 196608, 84);
            String subtitle = mediaItem.getSubtitle();
            TextStyle3 captionStyle = TextStyles.caption;
            Texts.text(subtitle, captionStyle, null, Color2.SECONDARY_TEXT, null, 1, composer, 196608, 84);
            // Closes the title column and then the title row, in reverse order of opening, so the
            // chip row is built as the top bar's second child.
            composer.endNode();
            composer.endNode();
            // Chips sit 4 apart when compact and 8 apart otherwise.
            float chipSpacing = compact ? 4.0F : 8.0F;
            RowPolicy chipRowPolicy = Rows.rowMeasurePolicy(new SpacedArrangement(chipSpacing, Alignments.TOP),
                    centerVertically, composer, 48);
            int chipRowHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot chipRowMap = composer.getCurrentCompositionLocalMap();
            Modifier2 chipRowMaterialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, chipRowPolicy);
            NodeUpdater.set(composer, setLocalMap, chipRowMap);
            KeyHashUpdater.setKeyHash(chipRowHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, chipRowMaterialized);

            // Playback speed chip
            Modifier2 speedClip = ModifierFactory.clip(modifier, CornerShapes.roundedCorners(14.0F));
            long white = ColorValue.WHITE;
            Modifier2 speedChip = DelayUtils.border(
                    BackgroundModifiers.background(speedClip, ColorValue.withAlpha(0.16F, white), BasicShapes.rectangle), 0.8F,
                    ColorValue.withAlpha(0.3F, white), CornerShapes.roundedCorners(14.0F));
            Object speedAction = composer.rememberedValue();
            // Built only once, from $seekBackState alone, and never rebuilt, because there is no
            // change check before the empty-slot test.
            if (speedAction == empty) {
                speedAction = new ActionCallback(this.$seekBackState, (byte) 10);
                composer.updateRememberedValue(speedAction);
            }
            // Chip padding is 7 horizontal when compact and 11 otherwise, with 6 vertical in both
            // modes. The zoom reset chip uses 7 and 10.
            Modifier2 speedButton = Padding.symmetric(
                    VoiceFilter.clickable(speedChip, false, null, null, (Callback) speedAction, 15), compact ? 7.0F : 11.0F,
                    6.0F);
            LayoutPolicy speedPolicy = BoxLayout.measurePolicy(topStart, false);
            int speedHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot speedMap = composer.getCurrentCompositionLocalMap();
            Modifier2 speedMaterialized = ModifierMaterializer.materialize(composer, speedButton);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, speedPolicy);
            NodeUpdater.set(composer, setLocalMap, speedMap);
            KeyHashUpdater.setKeyHash(speedHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, speedMaterialized);
            String speedLabel = this.$speed + "x";
            TextStyle3 labelStyle = TextStyles.label;
            // Chip labels use 11 or 12 sp; the rotation glyph and the seek chips use 12 or 13 sp.
            long chipTextSize = compact ? TextUnits.sp(11) : TextUnits.sp(12);
            FontWeight chipWeight = FontWeight.c;
            Texts.text(speedLabel, TextStyle3.copy(labelStyle, 0L, chipTextSize, chipWeight, null, null, null, 0L, null, 0, 0L, 0,
                    16777209), null, textPrimary, null, 0, composer, 0, 116);
            composer.endNode();

            // Aspect ratio chip
            Modifier2 ratioClip = ModifierFactory.clip(modifier, CornerShapes.roundedCorners(14.0F));
            Modifier2 ratioChip = DelayUtils.border(
                    BackgroundModifiers.background(ratioClip, ColorValue.withAlpha(0.16F, white), BasicShapes.rectangle), 0.8F,
                    ColorValue.withAlpha(0.3F, white), CornerShapes.roundedCorners(14.0F));
            PlayerState3 screenSize = this.$screenSize;
            // A new screenSize instance rebuilds the aspect-ratio callback, so it never acts on a
            // stale screen object. The other captures do not trigger a rebuild.
            boolean ratioChanged = composer.changed(screenSize);
            Object ratioAction = composer.rememberedValue();
            SettableValue rateState = this.$rateState;
            AnimatedFloat zoomScale = this.$zoomScale;
            AnimatedFloat offsetX = this.$offsetX;
            AnimatedFloat offsetY = this.$offsetY;
            SettableValue sliderState = this.$sliderState;
            if (ratioChanged || ratioAction == empty) {
                ratioAction = new SpeedChangeAction(screenSize, rateState, zoomScale, offsetX, offsetY, sliderState, (byte) 2);
                composer.updateRememberedValue(ratioAction);
            }
            Modifier2 ratioButton = Padding.symmetric(
                    VoiceFilter.clickable(ratioChip, false, null, null, (Callback) ratioAction, 15), compact ? 7.0F : 11.0F,
                    6.0F);
            LayoutPolicy ratioPolicy = BoxLayout.measurePolicy(topStart, false);
            int ratioHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot ratioMap = composer.getCurrentCompositionLocalMap();
            Modifier2 ratioMaterialized = ModifierMaterializer.materialize(composer, ratioButton);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, ratioPolicy);
            NodeUpdater.set(composer, setLocalMap, ratioMap);
            KeyHashUpdater.setKeyHash(ratioHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, ratioMaterialized);
            // Shows the label of the aspect ratio held by rateState. That holder must contain an
            // AspectRatio, or this cast throws during composition.
            Texts.text(((AspectRatio) rateState.getValue()).label,
                    TextStyle3.copy(labelStyle, 0L, compact ? TextUnits.sp(11) : TextUnits.sp(12), chipWeight, null, null, null,
                            0L, null, 0, 0L, 0, 16777209), null,
                    textPrimary, null, 0, composer, 0, 116);
            composer.endNode();

            // Rotation chip
            Modifier2 rotateClip = ModifierFactory.clip(modifier, CornerShapes.roundedCorners(14.0F));
            Modifier2 rotateChip = DelayUtils.border(
                    BackgroundModifiers.background(rotateClip, ColorValue.withAlpha(0.16F, white), BasicShapes.rectangle), 0.8F,
                    ColorValue.withAlpha(0.3F, white), CornerShapes.roundedCorners(14.0F));
            // Calls changed on the same object a second time because each call consumes its own
            // check, independent of the aspect-ratio chip's check above.
            boolean rotateChanged = composer.changed(screenSize);
            Object rotateAction = composer.rememberedValue();
            if (rotateChanged || rotateAction == empty) {
                // The rotation callback captures the screen-size object, seekVisible, rateState
                // and sliderState, and is rebuilt only when screenSize changes.
                rotateAction = new ActionInvoker(screenSize, seekVisible, rateState, sliderState, (byte) 5);
                composer.updateRememberedValue(rotateAction);
            }
            Modifier2 rotateButton = Padding.symmetric(
                    VoiceFilter.clickable(rotateChip, false, null, null, (Callback) rotateAction, 15), compact ? 7.0F : 11.0F,
                    6.0F);
            LayoutPolicy rotatePolicy = BoxLayout.measurePolicy(topStart, false);
            int rotateHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot rotateMap = composer.getCurrentCompositionLocalMap();
            Modifier2 rotateMaterialized = ModifierMaterializer.materialize(composer, rotateButton);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rotatePolicy);
            NodeUpdater.set(composer, setLocalMap, rotateMap);
            KeyHashUpdater.setKeyHash(rotateHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, rotateMaterialized);
            Texts.text("\u21bb",
                    TextStyle3.copy(labelStyle, 0L, compact ? TextUnits.sp(12) : TextUnits.sp(13), chipWeight, null, null, null,
                            0L, null, 0, 0L, 0, 16777209), null,
                    textPrimary, null, 0, composer, 6, 116);
            composer.endNode();

            // Zoom reset chip, only while zoomed in
            if (zoomScale.getFloatValue() > 1.05F) {
                // Each branch opens its own replace group with a distinct key. This keeps the
                // chip's remembered callback and node from lining up with different slots as it
                // appears and disappears, while the chips after it keep their places.
                composer.startReplaceGroup(81272753);
                Modifier2 resetClip = ModifierFactory.clip(modifier, CornerShapes.roundedCorners(14.0F));
                // A fixed accent color, at 0.25 alpha for the fill and 0.7 for the border, sets
                // this chip apart from the white-tinted chips around it.
                Modifier2 resetChip = DelayUtils.border(
                        BackgroundModifiers.background(resetClip, ColorValue.withAlpha(0.25F, ColorValue.fromArgb(4284790262L)), BasicShapes.rectangle), 0.8F, ColorValue.withAlpha(0.7F, ColorValue.fromArgb(4284790262L)),
                        CornerShapes.roundedCorners(14.0F));
                Object resetAction = composer.rememberedValue();
                // Built once from the zoom and offset holders plus sliderState, and kept while the
                // chip stays visible.
                if (resetAction == empty) {
                    resetAction = new ActionInvoker(zoomScale, offsetX, offsetY, sliderState, (byte) 6);
                    composer.updateRememberedValue(resetAction);
                }
                Modifier2 resetButton = Padding.symmetric(
                        VoiceFilter.clickable(resetChip, false, null, null, (Callback) resetAction, 15),
                        compact ? 7.0F : 10.0F, 6.0F);
                LayoutPolicy resetPolicy = BoxLayout.measurePolicy(topStart, false);
                int resetHash = Long.hashCode(composer.compoundKeyHash);
                ComposeSlot resetMap = composer.getCurrentCompositionLocalMap();
                Modifier2 resetMaterialized = ModifierMaterializer.materialize(composer, resetButton);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, resetPolicy);
                NodeUpdater.set(composer, setLocalMap, resetMap);
                KeyHashUpdater.setKeyHash(resetHash, composer, setKeyHash, composer);
                NodeUpdater.set(composer, setModifier, resetMaterialized);
                Texts.text("1x", TextStyle3.copy(labelStyle, 0L, TextUnits.sp(11), chipWeight, null, null, null, 0L, null, 0, 0L,
                        0, 16777209), null, textPrimary, null, 0, composer, 6, 116);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // The empty group in the else branch still uses one group at this position, so
                // both branches leave the same number of group levels.
                composer.startReplaceGroup(82401928);
                composer.endReplaceGroup();
            }

            // Resolution chip
            Modifier2 resolutionClip = ModifierFactory.clip(modifier, CornerShapes.roundedCorners(14.0F));
            Modifier2 resolutionChip = DelayUtils.border(
                    BackgroundModifiers.background(resolutionClip, ColorValue.withAlpha(0.16F, white), BasicShapes.rectangle), 0.8F,
                    ColorValue.withAlpha(0.3F, white), CornerShapes.roundedCorners(14.0F));
            Object resolutionAction = composer.rememberedValue();
            if (resolutionAction == empty) {
                // Built once from $playState and never rebuilt, since only an empty slot triggers
                // creation.
                resolutionAction = new ActionCallback(this.$playState, (byte) 11);
                composer.updateRememberedValue(resolutionAction);
            }
            Modifier2 resolutionButton = Padding.symmetric(
                    VoiceFilter.clickable(resolutionChip, false, null, null, (Callback) resolutionAction, 15),
                    compact ? 7.0F : 11.0F, 6.0F);
            LayoutPolicy resolutionPolicy = BoxLayout.measurePolicy(topStart, false);
            int resolutionHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot resolutionMap = composer.getCurrentCompositionLocalMap();
            Modifier2 resolutionMaterialized = ModifierMaterializer.materialize(composer, resolutionButton);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, resolutionPolicy);
            NodeUpdater.set(composer, setLocalMap, resolutionMap);
            KeyHashUpdater.setKeyHash(resolutionHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, resolutionMaterialized);
            // The row inside the resolution chip places the height label and a small down arrow 4
            // apart.
            RowPolicy resolutionRowPolicy = Rows.rowMeasurePolicy(new SpacedArrangement(4.0F, Alignments.TOP),
                    centerVertically, composer, 54);
            int resolutionRowHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot resolutionRowMap = composer.getCurrentCompositionLocalMap();
            Modifier2 resolutionRowMaterialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, resolutionRowPolicy);
            NodeUpdater.set(composer, setLocalMap, resolutionRowMap);
            KeyHashUpdater.setKeyHash(resolutionRowHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, resolutionRowMaterialized);
            // A positive selected height wins over the video's own height
            int selectedHeight = screenSize.selectedHeight.getIntValue();
            Integer selectedHeightValue = selectedHeight;
            if (selectedHeight <= 0) {
                selectedHeightValue = null;
            }
            int height;
            if (selectedHeightValue != null) {
                height = selectedHeightValue;
            } else {
                height = screenSize.videoHeight.getIntValue();
            }
            // Maps the height to a label. 360, 480, 720 and 1080 become "360p" through "1080p",
            // 1440 becomes "2K" and 2160 becomes "4K". Any other value, such as 900, falls through
            // to "900p".
            Texts.text(height != 360
                    ? height != 480
                    ? height != 720
                    ? height != 1080 ? height != 1440 ? height != 2160 ? height + "p" : "4K" : "2K"
                    : "1080p" : "720p" : "480p" : "360p",
                    TextStyle3.copy(labelStyle, 0L, compact ? TextUnits.sp(11) : TextUnits.sp(12), chipWeight, null, null, null,
                            0L, null, 0, 0L, 0, 16777209), null,
                    textPrimary, null, 0, composer, 0, 116);
            IconViews.icon(IconType.Down, null, 10.0F, textPrimary, 0.0F, composer, 390, 18);
            // Also becomes the non-compact vertical padding of the seek chips.
            float arrowSize = 10.0F;
            // Closes the resolution row and then the resolution chip box, so the lock button below
            // becomes the last child of the chip row.
            composer.endNode();
            composer.endNode();
            // Reads the locked flag twice. Both reads come from the same holder in one pass, so
            // the icon and the label agree: when locked, the button shows Unlock and says "Unlock
            // Screen".
            IconType lockIcon = PlayerScreenKt.readBooleanState(lockedState) ? IconType.Unlock : IconType.Lock;
            String lockLabel = PlayerScreenKt.readBooleanState(lockedState) ? "Unlock Screen" : "Lock Screen";
            Object lockAction = composer.rememberedValue();
            if (lockAction == empty) {
                // Built once and never rebuilt. It holds the locked, controls-visible, fullscreen
                // and slider holders, so it works on their current values rather than on values
                // captured at creation.
                lockAction = new LockToggleAction(lockedState, controlsVisible, isFullscreen, sliderState, (byte) 1);
                composer.updateRememberedValue(lockAction);
            }
            Button.iconButton(lockIcon, lockLabel, (Callback) lockAction, null, compact ? 34.0F : 38.0F, 0.0F, false, false, null,
                    null, composer, 384, 1000);
            // Closes the chip row and then the top bar. Every top-bar node opened since the root
            // is now closed.
            composer.endNode();
            composer.endNode();

            // Center controls: seek back, previous, play/pause, next, seek forward
            float centerSpacing = compact ? 10.0F : 28.0F;
            float playSize = compact ? 58.0F : 68.0F;
            float skipSize = compact ? 42.0F : 48.0F;
            float seekPaddingH;
            if (compact) {
                seekPaddingH = 8.0F;
            } else {
                seekPaddingH = 14.0F;
            }
            // The seek chip padding is 8 by 8 when compact and 14 horizontal by 10 vertical
            // otherwise.
            float seekPaddingV = compact ? 8.0F : arrowSize;
            Alignments.Bias center = Alignments.CENTER;
            // The transport row is centered in the root box, independent of the top bar and bottom
            // column around it.
            Modifier2 centerModifier = boxScope.align(modifier, center);
            RowPolicy centerPolicy = Rows.rowMeasurePolicy(new SpacedArrangement(centerSpacing, Alignments.TOP),
                    centerVertically, composer, 48);
            int centerHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot centerMap = composer.getCurrentCompositionLocalMap();
            Modifier2 centerMaterialized = ModifierMaterializer.materialize(composer, centerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, centerPolicy);
            NodeUpdater.set(composer, setLocalMap, centerMap);
            KeyHashUpdater.setKeyHash(centerHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, centerMaterialized);
            Modifier2 seekBackClip = ModifierFactory.clip(modifier, CornerShapes.roundedCorners(14.0F));
            Modifier2 seekBackChip = BackgroundModifiers.background(seekBackClip, ColorValue.withAlpha(0.14F, white), BasicShapes.rectangle);
            // Rebuilds the seek callback only when a new model instance arrives. A new
            // seekForwardState holder alone does not rebuild it.
            boolean seekBackChanged = composer.changedInstance(model);
            Object seekBackAction = composer.rememberedValue();
            SettableValue seekForwardState = this.$seekForwardState;
            if (seekBackChanged || seekBackAction == empty) {
                // Both seek chips use a SettingsAction with the same model and holder; only the
                // trailing byte differs (4 for the chip labelled back, 3 for the one labelled
                // forward).
                seekBackAction = new SettingsAction(model, seekForwardState, (byte) 4);
                composer.updateRememberedValue(seekBackAction);
            }
            Modifier2 seekBackButton = Padding.symmetric(
                    VoiceFilter.clickable(seekBackChip, false, null, null, (Callback) seekBackAction, 15), seekPaddingH,
                    seekPaddingV);
            // Centers the label inside the seek chip box. The top-bar chips use a top-start box
            // instead.
            LayoutPolicy seekBackPolicy = BoxLayout.measurePolicy(center, false);
            int seekBackHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot seekBackMap = composer.getCurrentCompositionLocalMap();
            Modifier2 seekBackMaterialized = ModifierMaterializer.materialize(composer, seekBackButton);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, seekBackPolicy);
            NodeUpdater.set(composer, setLocalMap, seekBackMap);
            KeyHashUpdater.setKeyHash(seekBackHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, seekBackMaterialized);
            Texts.text("\u00ab 10s",
                    TextStyle3.copy(labelStyle, 0L, compact ? TextUnits.sp(12) : TextUnits.sp(13), chipWeight, null, null, null,
                            0L, null, 0, 0L, 0, 16777209), null,
                    textPrimary, null, 0, composer, 6, 116);
            composer.endNode();
            ChartController controller = this.$controller;
            // Previous, play/pause and next each make their own change check on the controller, so
            // each callback holds its own slot and is rebuilt separately.
            boolean previousChanged = composer.changed(controller);
            Object previousAction = composer.rememberedValue();
            if (previousChanged || previousAction == empty) {
                previousAction = new ToggleNavigator(controller, (byte) 3);
                composer.updateRememberedValue(previousAction);
            }
            Callback previousCallback = (Callback) previousAction;
            Button.iconButton(IconType.Previous, "Previous", previousCallback, null, skipSize, 0.0F, false, false, null, null,
                    composer, 54, 1000);
            boolean isPlaying = this.$isPlaying;
            // The icon and label come from the captured $isPlaying flag, not from the collected
            // player state. A new instance is needed for the icon to flip.
            IconType playIcon = isPlaying ? IconType.Pause : IconType.Play;
            String playLabel;
            if (isPlaying) {
                playLabel = "Pause";
            } else {
                playLabel = "Play";
            }
            boolean playChanged = composer.changed(controller);
            Object playAction = composer.rememberedValue();
            if (playChanged || playAction == empty) {
                playAction = new ToggleNavigator(controller, (byte) 4);
                composer.updateRememberedValue(playAction);
            }
            // The play button is the largest control in the row (58 or 68) and sits between the
            // two skip buttons.
            Button.iconButton(playIcon, playLabel, (Callback) playAction, null, playSize, 0.0F, false, false, null, null,
                    composer, 0, 1000);
            boolean nextChanged = composer.changed(controller);
            Object nextAction = composer.rememberedValue();
            if (nextChanged || nextAction == empty) {
                nextAction = new ToggleNavigator(controller, (byte) 2);
                composer.updateRememberedValue(nextAction);
            }
            Callback nextCallback = (Callback) nextAction;
            Button.iconButton(IconType.Next, "Next", nextCallback, null, skipSize, 0.0F, false, false, null, null, composer, 54,
                    1000);
            // The seek chips omit the border the top-bar chips have and use a slightly lower white
            // alpha of 0.14.
            Modifier2 seekForwardClip = ModifierFactory.clip(modifier, CornerShapes.roundedCorners(14.0F));
            Modifier2 seekForwardChip = BackgroundModifiers.background(seekForwardClip, ColorValue.withAlpha(0.14F, white), BasicShapes.rectangle);
            boolean seekForwardChanged = composer.changedInstance(model);
            Object seekForwardAction = composer.rememberedValue();
            if (seekForwardChanged || seekForwardAction == empty) {
                seekForwardAction = new SettingsAction(model, seekForwardState, (byte) 3);
                composer.updateRememberedValue(seekForwardAction);
            }
            Modifier2 seekForwardButton = Padding.symmetric(
                    VoiceFilter.clickable(seekForwardChip, false, null, null, (Callback) seekForwardAction, 15), seekPaddingH,
                    seekPaddingV);
            LayoutPolicy seekForwardPolicy = BoxLayout.measurePolicy(center, false);
            int seekForwardHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot seekForwardMap = composer.getCurrentCompositionLocalMap();
            Modifier2 seekForwardMaterialized = ModifierMaterializer.materialize(composer, seekForwardButton);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, seekForwardPolicy);
            NodeUpdater.set(composer, setLocalMap, seekForwardMap);
            KeyHashUpdater.setKeyHash(seekForwardHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, seekForwardMaterialized);
            Texts.text("10s \u00bb",
                    TextStyle3.copy(labelStyle, 0L, compact ? TextUnits.sp(12) : TextUnits.sp(13), chipWeight, null, null, null,
                            0L, null, 0, 0L, 0, 16777209), null,
                    textPrimary, null, 0, composer, 6, 116);
            composer.endNode();
            // Closes the transport row; the root box is still open for the bottom column.
            composer.endNode();

            // Bottom area: seek bar and time row
            Modifier2 bottomModifier = boxScope.align(Padding.fillMaxWidth(modifier), Alignments.BOTTOM_CENTER);
            // Stacks the seek bar over the time row, 6 apart.
            ColumnPolicy bottomPolicy = ColumnHelper.columnMeasurePolicy(new Padding2(6.0F, Alignments.TOP),
                    start, composer, 6);
            int bottomHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot bottomMap = composer.getCurrentCompositionLocalMap();
            Modifier2 bottomMaterialized = ModifierMaterializer.materialize(composer, bottomModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, bottomPolicy);
            NodeUpdater.set(composer, setLocalMap, bottomMap);
            KeyHashUpdater.setKeyHash(bottomHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, bottomMaterialized);
            Object dragRemembered = composer.rememberedValue();
            // The drag fraction holder is created once, starting at null, and survives
            // recompositions. The drag handler below receives it, and any non-null value it holds
            // takes over the bar.
            if (dragRemembered == empty) {
                dragRemembered = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(dragRemembered);
            }
            SettableValue dragFraction = (SettableValue) dragRemembered;
            Float dragValue = (Float) dragFraction.getValue();
            // While dragging, show the dragged fraction instead of the playback position
            float progress;
            // A drag in progress wins; otherwise the position is divided by the duration and
            // clamped to 0..1. For example, position 30000 with duration 120000 gives 0.25, a
            // position past the end clamps to 1.0, and a duration of 0 gives 0.
            if (dragValue != null) {
                progress = dragValue;
            } else if (duration > 0L) {
                progress = MathUtils.clamp((float) ((Number) positionState.getValue()).longValue() / duration, 0.0F, 1.0F);
            } else {
                progress = 0.0F;
            }
            // The touch area is 28 tall while the drawn bar is only 6, so a tap slightly off the
            // bar still lands.
            Modifier2 trackArea = Padding.height(Padding.fillMaxWidth(modifier), 28.0F);
            Long tapKey = duration;
            // The tap handler is rebuilt when the duration or the model changes, so its position
            // math uses the current track length.
            boolean tapInvalid = composer.changedLong(duration) | composer.changedInstance(model);
            Object tapHandler = composer.rememberedValue();
            if (tapInvalid || tapHandler == empty) {
                tapHandler = new SeekTapHandler(duration, model);
                composer.updateRememberedValue(tapHandler);
            }
            // Passing the duration as the pointer-input key restarts the handler whenever the
            // track length changes, in step with the cache check above.
            Modifier2 tappable = PointerModifiers.pointerInput(trackArea, tapKey, (PointerInputEventHandler) tapHandler);
            Long dragKey = duration;
            boolean dragInvalid = composer.changedLong(duration) | composer.changedInstance(model);
            Object dragHandler = composer.rememberedValue();
            if (dragInvalid || dragHandler == empty) {
                // The drag handler gets the duration, the model and the shared drag fraction
                // holder. The holder is how a drag reaches the bar drawn below.
                dragHandler = new SeekDragHandler(duration, model, dragFraction);
                composer.updateRememberedValue(dragHandler);
            }
            // Chains the drag input onto the tap-enabled modifier, so both handlers watch the same
            // 28-tall area.
            Modifier2 draggable = PointerModifiers.pointerInput(tappable, dragKey, (PointerInputEventHandler) dragHandler);
            LayoutPolicy sliderPolicy = BoxLayout.measurePolicy(center, false);
            int sliderHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot sliderMap = composer.getCurrentCompositionLocalMap();
            Modifier2 sliderMaterialized = ModifierMaterializer.materialize(composer, draggable);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, sliderPolicy);
            NodeUpdater.set(composer, setLocalMap, sliderMap);
            KeyHashUpdater.setKeyHash(sliderHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, sliderMaterialized);
            Modifier2 barModifier = Padding.height(Padding.fillMaxWidth(modifier), 6.0F);
            boolean progressChanged = composer.changedFloat(progress);
            Object barDrawer = composer.rememberedValue();
            // Rebuilds the drawer whenever the progress float changes, so every new position or
            // drag step redraws the bar with the current fraction.
            if (progressChanged || barDrawer == empty) {
                barDrawer = new ProgressDrawer(progress, (byte) 7);
                composer.updateRememberedValue(barDrawer);
            }
            // Draws the bar through a draw modifier rather than a child node, so the slider box
            // holds no other content.
            EffectHelper.drawWith(barModifier, (kotlin.jvm.functions.Function1) barDrawer, composer, 6);
            composer.endNode();
            Modifier2 timeRowModifier = Padding.fillMaxWidth(modifier);
            RowPolicy timeRowPolicy = Rows.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
            int timeRowHash = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot timeRowMap = composer.getCurrentCompositionLocalMap();
            Modifier2 timeRowMaterialized = ModifierMaterializer.materialize(composer, timeRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, timeRowPolicy);
            NodeUpdater.set(composer, setLocalMap, timeRowMap);
            KeyHashUpdater.setKeyHash(timeRowHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, timeRowMaterialized);
            // Formats both times with the same formatter into "elapsed / total", at 0.9 alpha of
            // the primary text color. The elapsed time shows the played position even while a drag
            // moves the bar.
            Texts.text(TimeFormat.format(((Number) positionState.getValue()).longValue()) + " / "
                    + TimeFormat.format(duration), captionStyle, null, ColorValue.withAlpha(0.9F, textPrimary), null,
                    0, composer, 0, 116);
            // Makes the same three non-short-circuit change checks as the top exit button, but
            // reads a separate slot, so the two buttons cache separate callbacks.
            boolean bottomExitInvalid = composer.changed(onExitFullscreen) | composer.changedInstance(activity)
                    | composer.changedInstance(model);
            Object bottomExitAction = composer.rememberedValue();
            if (bottomExitInvalid || bottomExitAction == empty) {
                ActionCallback exitFullscreenAction = new ActionCallback(onExitFullscreen, activity, controlsVisible,
                        lockedState, isFullscreen, seekVisible, model, (byte) 3);
                composer.updateRememberedValue(exitFullscreenAction);
                bottomExitAction = exitFullscreenAction;
            }
            // The size is a fixed 44, not switched by compact mode like the top bar's exit button.
            Button.iconButton(exitIcon, "Exit Fullscreen", (Callback) bottomExitAction, null, 44.0F, 0.0F, false, false, null,
                    null, composer, 24630, 1000);
            // Closes the time row, the bottom column and finally the root box. This balances every
            // node opened in this pass.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            // Leaves the existing tree and remembered slots untouched when the composer declines
            // to run the body.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
