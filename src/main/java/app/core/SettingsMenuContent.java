/*
 * Draws a video player screen inside a box-constraint scope: a video box sized to the chosen
 * aspect ratio with a dim layer on top, a buffering indicator, fading name and label badges, a
 * speed button, a controls overlay, and two modal pickers titled Video Quality and Playback Speed.
 * The constructor only stores state holders and callbacks. invoke reads those holders on each
 * composition and passes many of them to child objects such as PlayerControlsOverlay,
 * QualitySelectAction and SpeedClickLambda, so those children and this screen read and write the
 * same SettableValue instances. Each startNode or start-group call in invoke is matched by an end
 * call before it returns.
 */
package app.core;

import android.app.Activity;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A three-argument function object that captures twenty-four values at construction and draws the
 * screen each time invoke runs with a scope, a composer and an int of change flags. All fields are
 * final, so changing values reach it only through the SettableValue and AnimatedFloat holders it
 * reads on each call.
 */
public final class SettingsMenuContent implements TriFunction {
    public final Activity activity;
    /**
     * Drives the dim layer: the lower this value, the darker the overlay on the video, up to a cap
     * of 0.82 alpha.
     */
    public final AnimatedFloat fadeProgress;
    public final AnimatedFloat heightFit;
    public final boolean isLandscape;
    public final SettableValue isLoading;
    public final AppContainer scope;
    public final ChartController settingsCallbacks;
    /**
     * Read together with canChangeSpeed: the controls overlay shows only while this is true and
     * canChangeSpeed is false.
     */
    public final SettableValue showQualityOption;
    /**
     * Opens the Playback Speed dialog while true. That dialog's back handler, scrim handler, close
     * button and every speed row are built around this same holder.
     */
    public final SettableValue showQualityMenu;
    public final PlayerState3 videoState;
    /**
     * Keys the movable group and the remembered holders around the embedded Android view. Passing
     * a different player instance resets the one-slot holder and rebuilds the effect, the view
     * factory and the update callback.
     */
    public final ExoPlayer menuState;
    public final AnimatedFloat zoomScale;
    public final SettableValue audioTrackName;
    public final SettableValue subtitleLabel;
    /**
     * Compared by exact float equality against each entry of PlayerScreenKt.playbackSpeeds to
     * decide which speed row shows as selected.
     */
    public final AnimatedFloat playbackSpeed;
    public final SettableValue canChangeSpeed;
    public final SettableValue showSpeedOption;
    public final float panelWidth;
    /**
     * Opens the Video Quality dialog while true. The dialog's back handler, scrim handler, close
     * button and row actions all receive this holder.
     */
    public final SettableValue dismissState;
    public final Track playerController;
    public final Function1 onDismiss;
    public final SettableValue showSpeedMenu;
    public final SettableValue aspectRatioMode;
    public final AnimatedFloat widthFit;

    /**
     * Only stores the arguments. No state is read and nothing is drawn until invoke runs.
     */
    public SettingsMenuContent(PlayerState3 videoState, SettableValue aspectRatioMode, AnimatedFloat widthFit,
        AnimatedFloat heightFit, AnimatedFloat zoomScale, ExoPlayer menuState, AppContainer scope,
        AnimatedFloat fadeProgress, SettableValue isLoading, SettableValue audioTrackName,
        SettableValue subtitleLabel, SettableValue canChangeSpeed, SettableValue showSpeedOption,
        SettableValue showQualityOption, Function1 onDismiss, Activity activity, SettableValue showSpeedMenu,
        Track playerController, SettableValue showQualityMenu, float panelWidth, SettableValue dismissState,
        ChartController settingsCallbacks, boolean isLandscape, AnimatedFloat playbackSpeed) {
        this.videoState = videoState;
        this.aspectRatioMode = aspectRatioMode;
        this.widthFit = widthFit;
        this.heightFit = heightFit;
        this.zoomScale = zoomScale;
        this.menuState = menuState;
        this.scope = scope;
        this.fadeProgress = fadeProgress;
        this.isLoading = isLoading;
        this.audioTrackName = audioTrackName;
        this.subtitleLabel = subtitleLabel;
        this.canChangeSpeed = canChangeSpeed;
        this.showSpeedOption = showSpeedOption;
        this.showQualityOption = showQualityOption;
        this.onDismiss = onDismiss;
        this.activity = activity;
        this.showSpeedMenu = showSpeedMenu;
        this.playerController = playerController;
        this.showQualityMenu = showQualityMenu;
        this.panelWidth = panelWidth;
        this.dismissState = dismissState;
        this.settingsCallbacks = settingsCallbacks;
        this.isLandscape = isLandscape;
        this.playbackSpeed = playbackSpeed;
    }

    /**
     * Casts its arguments to the constraint scope, the composer and the change flags, then either
     * emits the whole screen or skips its group when nothing changed. The return value is
     * UnitValue.INSTANCE on each path except the default of the aspect switch, which returns null
     * after Assertions.unreachable.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
        NodeSetter setLocals = NodeSetters.SET_LOCALS;
        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        RoundedShape rectangle = BasicShapes.rectangle;
        HorizontalAlignment start = Alignments.start;
        Alignments.Bias topStart = Alignments.TOP_START;
        BoxConstraintsScope boxScope = (BoxConstraintsScope) scopeArg;
        Composer context = (Composer) composerArg;
        int changed = (Integer) changedArg;
        Alignments.Bias center = Alignments.CENTER;
        VerticalAlignment centerVertically = Alignments.centerVertically;
        HorizontalArrangement spaceBetween = Arrangements.SPACE_BETWEEN;
        // When the two low bits above bit 0 carry no information about the scope, asks the
        // composer whether boxScope differs from the previous call and records 4 for changed or 2
        // for unchanged.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) context).changed(boxScope) ? 4 : 2;
        }
        // 0x13 masks bits 0, 1 and 4, and 18 is bits 1 and 4 set with bit 0 clear; that pattern
        // alone counts as not dirty. Example: changed = 18 gives dirty false, while changed = 20
        // gives 20 & 0x13 = 16, so dirty is true.
        boolean dirty = (changed & 0x13) != 18;
        ComposerImpl composer = (ComposerImpl) context;
        // When shouldExecute returns false, none of the body runs and skipToGroupEnd below keeps
        // the previous output in place.
        boolean execute = composer.shouldExecute(changed & 1, dirty);
        UnitValue unit = UnitValue.INSTANCE;
        if (execute) {
            float maxWidth = boxScope.getMaxWidthDp();
            float maxHeight = boxScope.getMaxHeightDp();
            // Widths under 540 dp count as compact. The flag is used only by
            // PlayerControlsOverlay.
            boolean isCompact = Float.compare(maxWidth, 540.0F) < 0;
            PlayerState3 state = this.videoState;
            float resolutionRatio = state.aspectRatio.getFloatValue();
            Float knownRatio = resolutionRatio;
            // A ratio of 0.1 or less, including zero and NaN (any comparison with NaN is false),
            // counts as unknown and is replaced by 1.7777778.
            if (!(resolutionRatio > 0.1F)) {
                knownRatio = null;
            }
            float videoRatio = knownRatio != null ? knownRatio : 1.7777778F;
            SettableValue modeState = this.aspectRatioMode;
            AccountTarget boxSize;
            // Fit the video box into the available space for the selected aspect ratio
            switch (((AspectRatio) modeState.getValue()).ordinal()) {
                // Case 0 uses the video's own ratio, or the fallback when the stream reports none.
                case 0:
                    // With zero height, a positive width gives an infinite quotient and the height
                    // branch yields 0 width. Zero by zero gives NaN, which takes the width branch
                    // and also yields 0, so a collapsed space gives an empty box.
                    if (maxWidth / maxHeight > videoRatio) {
                        boxSize = new AccountTarget(new Dp(maxHeight * videoRatio), new Dp(maxHeight));
                    } else {
                        boxSize = new AccountTarget(new Dp(maxWidth), new Dp(maxWidth / videoRatio));
                    }
                    break;
                case 1:
                    if (maxWidth / maxHeight > 1.7777778F) {
                        boxSize = new AccountTarget(new Dp(maxHeight * 1.7777778F), new Dp(maxHeight));
                    } else {
                        boxSize = new AccountTarget(new Dp(maxWidth), new Dp(maxWidth / 1.7777778F));
                    }
                    break;
                case 2:
                    if (maxWidth / maxHeight > 1.3333334F) {
                        boxSize = new AccountTarget(new Dp(1.3333334F * maxHeight), new Dp(maxHeight));
                    } else {
                        boxSize = new AccountTarget(new Dp(maxWidth), new Dp(maxWidth / 1.3333334F));
                    }
                    break;
                case 3:
                    if (maxWidth / maxHeight > 0.5625F) {
                        boxSize = new AccountTarget(new Dp(0.5625F * maxHeight), new Dp(maxHeight));
                    } else {
                        boxSize = new AccountTarget(new Dp(maxWidth), new Dp(maxWidth / 0.5625F));
                    }
                    break;
                case 4:
                    if (maxWidth / maxHeight > 1.0F) {
                        boxSize = new AccountTarget(new Dp(maxHeight * 1.0F), new Dp(maxHeight));
                    } else {
                        boxSize = new AccountTarget(new Dp(maxWidth), new Dp(maxWidth / 1.0F));
                    }
                    break;
                // Case 5 stretches the box over the whole space and ignores any ratio.
                case 5:
                    boxSize = new AccountTarget(new Dp(maxWidth), new Dp(maxHeight));
                    break;
                default:
                    Assertions.unreachable();
                    return null;
            }
            // AccountTarget serves here only as a pair: first holds the width and second the
            // height, both as Dp.
            float boxWidth = ((Dp) boxSize.first).value;
            float boxHeight = ((Dp) boxSize.second).value;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier2 sized = SizeModifiers.size(modifierCompanion, boxWidth, boxHeight);
            // The ResizeHandler is rebuilt only when the width, the height or the video ratio
            // changes. A change of mode alone keeps the remembered handler, which already holds
            // the same final modeState and animated holders.
            boolean sizeInputsChanged = composer.changedFloat(maxWidth) | composer.changedFloat(maxHeight)
                    | composer.changedFloat(videoRatio);
            Object rememberedValue = composer.rememberedValue();
            AnimatedFloat widthState = this.widthFit;
            AnimatedFloat heightState = this.heightFit;
            AnimatedFloat zoomState = this.zoomScale;
            EmptyMarker empty = CompositionMarkers.EMPTY;
            // EMPTY marks a slot with nothing stored yet, which is the case on the first
            // composition of this position.
            if (sizeInputsChanged || rememberedValue == empty) {
                rememberedValue = new ResizeHandler(maxWidth, maxHeight, videoRatio, modeState, widthState, heightState,
                        zoomState);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier2 observed = ThresholdFactory.observeSize(sized, (Function1) rememberedValue);
            LayoutPolicy videoBoxPolicy = BoxLayout.measurePolicy(center, false);
            // Node emission pattern: take the key hash and current locals, materialize the
            // modifier, create the node on first insertion or reuse the existing one, then set the
            // measure policy, locals, key hash and modifier in that order. Each later node in this
            // method repeats the sequence and is closed by end(true).
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ComposeSlot locals = composer.currentLocals();
            Modifier2 videoBoxModifier = BitmapDecoder.materialize(composer, observed);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeFactories.NODE_CONSTRUCTOR;
            if (inserting) composer.createNode(nodeFactory); else composer.useNode();
            NodeUpdater.set(composer, setMeasurePolicy, videoBoxPolicy);
            NodeUpdater.set(composer, setLocals, locals);
            KeyHashUpdater.setKeyHash(hashCode, composer, setKeyHash, composer);
            NodeUpdater.set(composer, setModifier, videoBoxModifier);
            ExoPlayer paintLayer = this.menuState;
            // The group is keyed by the player instance, so a different player opens a fresh group
            // and the holders remembered inside are not carried over from the old one.
            composer.startMovableGroup(292164798, paintLayer);
            boolean layerChanged = composer.changed(paintLayer);
            Object sizeHolder = composer.rememberedValue();
            // A new one-element FreqGainPoint array is made whenever the player changes. The same
            // array goes to the disposable effect, the view factory and the update callback, so
            // all three share one mutable slot.
            if (layerChanged || sizeHolder == empty) {
                sizeHolder = new FreqGainPoint[1];
                composer.updateRememberedValue(sizeHolder);
            }
            FreqGainPoint[] lastSize = (FreqGainPoint[]) sizeHolder;
            boolean effectChanged = composer.changedInstance(paintLayer) | composer.changedInstance(lastSize);
            Object rememberedValue2 = composer.rememberedValue();
            if (effectChanged || rememberedValue2 == empty) {
                rememberedValue2 = new DeckViewCallbacks(paintLayer, lastSize, (byte) 2);
                composer.updateRememberedValue(rememberedValue2);
            }
            // Keyed on the player, so this effect is disposed and restarted when the player
            // instance changes.
            EffectRunner.disposableEffect(paintLayer, (ComposeFunction) rememberedValue2, composer);
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            boolean factoryChanged = composer.changedInstance(lastSize) | composer.changedInstance(paintLayer);
            AppContainer container = this.scope;
            // Unlike the two callback objects, the view factory is also rebuilt when the app
            // container or the player state changes.
            boolean factoryChanged2 = factoryChanged | composer.changedInstance(container) | composer.changed(state);
            Object rememberedValue3 = composer.rememberedValue();
            if (factoryChanged2 || rememberedValue3 == empty) {
                rememberedValue3 = new DeckViewFactory(container, paintLayer, lastSize, state, (byte) 1);
                composer.updateRememberedValue(rememberedValue3);
            }
            ComposeFunction viewFactory = (ComposeFunction) rememberedValue3;
            boolean updateChanged = composer.changedInstance(lastSize) | composer.changedInstance(paintLayer);
            Object rememberedValue4 = composer.rememberedValue();
            if (updateChanged || rememberedValue4 == empty) {
                rememberedValue4 = new DeckViewCallbacks(lastSize, paintLayer, (byte) 3);
                composer.updateRememberedValue(rememberedValue4);
            }
            AndroidViews.androidView(viewFactory, fillMaxSize, (ComposeFunction) rememberedValue4, composer, 48, 0);
            // Closes only the movable group. The dim layer below is emitted into the same video
            // box node, which end(true) closes after it.
            composer.end(false);
            // Dim the video while it fades in
            float dimAlpha = EffectRunner.clamp(1.0F - this.fadeProgress.floatValue(), 0.0F, 0.82F);
            // Below 0.01 the dim box is skipped. Each branch opens its own replace group, so the
            // composer can tell which branch ran last time.
            if (dimAlpha > 0.01F) {
                composer.startReplaceGroup(470991426);
                BoxLayout.emptyBox(Backgrounds.background(fillMaxSize, ColorValue.withAlpha(dimAlpha, ColorValue.black),
                        rectangle), composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(471258584);
                composer.end(false);
            }
            composer.end(true);
            // The buffering indicator is centered with 15 dp padding and is emitted only while
            // isLoading holds true.
            if ((Boolean) this.isLoading.getValue()) {
                composer.startReplaceGroup(-1957536321);
                PlayerScreenKt.BufferingIndicator(Padding.padding(BoxScopeImpl.INSTANCE.align(modifierCompanion, center), 15.0F),
                        composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1957425806);
                composer.end(false);
            }
            SettableValue nameState = this.audioTrackName;
            // The name badge shows while the name state is non-null. It fades in over 150 ms while
            // scaling up from 0.8, and fades out over 200 ms. The content lambda reads the same
            // holder.
            boolean showName = (String) nameState.getValue() != null;
            FlowChannel nameEnter = Transitions.fadeIn(Animations.tween(150, 0, null, 6), 2)
                    .plus(Transitions.scaleIn(null, 0.8F, 5));
            FlowSource nameExit = Transitions.fadeOut(Animations.tween(200, 0, null, 6), 2);
            VisibilityAnimations.animatedVisibility(showName, Padding.padding(BoxScopeImpl.INSTANCE.align(modifierCompanion, center), 16.0F),
                    nameEnter, nameExit, null,
                    EffectRunner.rememberComposableLambda(-1581841800, new ScreenContentLambda(nameState, (byte) 5), composer), composer,
                    200064, 16);
            SettableValue labelState = this.subtitleLabel;
            // The label badge follows the same rule as the name badge, with a 100 ms fade-in
            // scaling from 0.9.
            boolean showLabel = (String) labelState.getValue() != null;
            FlowChannel labelEnter = Transitions.fadeIn(Animations.tween(100, 0, null, 6), 2)
                    .plus(Transitions.scaleIn(null, 0.9F, 5));
            FlowSource labelExit = Transitions.fadeOut(Animations.tween(200, 0, null, 6), 2);
            VisibilityAnimations.animatedVisibility(showLabel, Padding.padding(BoxScopeImpl.INSTANCE.align(modifierCompanion, center), 16.0F),
                    labelEnter, labelExit, null,
                    EffectRunner.rememberComposableLambda(2045579617, new ScreenContentLambda(labelState, (byte) 6), composer), composer,
                    200064, 16);
            SettableValue speedChangeState = this.canChangeSpeed;
            boolean canChange = PlayerScreenKt.readBooleanState(speedChangeState);
            SettableValue speedOptionState = this.showSpeedOption;
            // The speed button needs both the readBooleanState result and showSpeedOption to be
            // true. The content lambda receives four holders, including the subtitle label state.
            boolean showSpeedButton = canChange && (Boolean) speedOptionState.getValue();
            FlowChannel speedEnter = Transitions.fadeIn(Animations.tween(150, 0, null, 6), 2)
                    .plus(Transitions.scaleIn(null, 0.9F, 5));
            FlowSource speedExit = Transitions.fadeOut(Animations.tween(150, 0, null, 6), 2);
            SettableValue qualityOptionState = this.showQualityOption;
            // Placed at top center with 28 dp of top padding and then 25 dp on every side.
            VisibilityAnimations.animatedVisibility(showSpeedButton,
                    Padding.padding(Padding.edges(BoxScopeImpl.INSTANCE.align(modifierCompanion, Alignments.topCenter),
                            0.0F, 28.0F, 0.0F, 0.0F, 13), 25.0F),
                    speedEnter, speedExit, null,
                    EffectRunner.rememberComposableLambda(2038199296, new SpeedOptionContent(speedChangeState, speedOptionState,
                            qualityOptionState, labelState, (byte) 1), composer),
                    composer, 200064, 16);
            // Example: showQualityOption true and canChangeSpeed false shows the overlay. If
            // canChangeSpeed turns true, the overlay fades out over 250 ms.
            boolean showControls = (Boolean) qualityOptionState.getValue() && !(Boolean) speedChangeState.getValue();
            FlowChannel controlsEnter = Transitions.fadeIn(Animations.tween(200, 0, null, 6), 2);
            FlowSource controlsExit = Transitions.fadeOut(Animations.tween(250, 0, null, 6), 2);
            // speedMenuState is bound to showQualityMenu and qualityMenuState to dismissState.
            // Their use below decides which dialog each one opens.
            SettableValue speedMenuState = this.showQualityMenu;
            SettableValue qualityMenuState = this.dismissState;
            // The overlay gets twenty-one captured values, including both dialog flags, the aspect
            // mode and the three animated size holders.
            VisibilityAnimations.animatedVisibility(showControls, Padding.padding(fillMaxSize, 10.0F), controlsEnter,
                    controlsExit, null,
                    EffectRunner.rememberComposableLambda(2030818975,
                            new PlayerControlsOverlay(container, isCompact, this.onDismiss, this.activity,
                                    qualityOptionState, speedChangeState, speedOptionState, this.showSpeedMenu,
                                    this.playerController, state, speedMenuState, this.panelWidth, modeState,
                                    widthState, heightState, zoomState, labelState, qualityMenuState,
                                    this.settingsCallbacks, this.isLandscape, nameState),
                            composer),
                    composer, 200112, 16);
            boolean showQualityDialog = (Boolean) qualityMenuState.getValue();
            IconType checkIcon = IconType.Check;
            IconType closeIcon = IconType.Close;
            // The Video Quality dialog is emitted only while dismissState holds true, and it is
            // drawn after the overlay.
            if (showQualityDialog) {
                composer.startReplaceGroup(-1933427559);
                Object rememberedValue5 = composer.rememberedValue();
                // Remembered without keys, so it is created once when this branch first composes
                // and is reused while the dialog stays open.
                if (rememberedValue5 == empty) {
                    rememberedValue5 = new ActionCallback(qualityMenuState, (byte) 8);
                    composer.updateRememberedValue(rememberedValue5);
                }
                // The back handler receives a callback bound to the same flag that opened the
                // dialog.
                EffectRunner.backHandler(false, (Callback) rememberedValue5, composer, 48, 1);
                Modifier2 scrim = Backgrounds.background(fillMaxSize, ColorValue.withAlpha(0.65F, ColorValue.black),
                        rectangle);
                Object rememberedValue6 = composer.rememberedValue();
                if (rememberedValue6 == empty) {
                    rememberedValue6 = new PointerHandler(qualityMenuState, (byte) 4);
                    composer.updateRememberedValue(rememberedValue6);
                }
                // The scrim's pointer handler is bound to the dialog flag. The 50 dp padding
                // applied after the background insets the card within the dimmed area.
                Modifier2 scrimModifier = Padding.padding(
                        PointerInputs.pointerInput(scrim, unit, (PointerInputEventHandler) rememberedValue6), 50.0F);
                LayoutPolicy scrimPolicy = BoxLayout.measurePolicy(center, false);
                int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                ComposeSlot locals2 = composer.currentLocals();
                Modifier2 scrimMaterialized = BitmapDecoder.materialize(composer, scrimModifier);
                composer.startNode();
                if (composer.inserting) composer.createNode(nodeFactory); else composer.useNode();
                NodeUpdater.set(composer, setMeasurePolicy, scrimPolicy);
                NodeUpdater.set(composer, setLocals, locals2);
                KeyHashUpdater.setKeyHash(hashCode2, composer, setKeyHash, composer);
                NodeUpdater.set(composer, setModifier, scrimMaterialized);
                Modifier2 card = Borders.border(
                        Backgrounds.background(ModifierFactory.clip(modifierCompanion, RoundedShapes.rounded(22.0F)),
                                ColorValue.fromArgb(4279505940L), rectangle),
                        1.0F, ColorValue.withAlpha(0.2F, ColorValue.white), RoundedShapes.rounded(22.0F));
                Object rememberedValue7 = composer.rememberedValue();
                if (rememberedValue7 == empty) {
                    // The card gets its own remembered pointer handler, InputHandlers.SWALLOW,
                    // rather than the scrim's flag-bound handler.
                    rememberedValue7 = InputHandlers.SWALLOW;
                    composer.updateRememberedValue(rememberedValue7);
                }
                // The card has 20 dp of inner padding and asks for a width between 280 and 360 dp.
                Modifier2 cardModifier = Padding.widthIn(Padding.padding(
                        PointerInputs.pointerInput(card, unit, (PointerInputEventHandler) rememberedValue7), 20.0F),
                        280.0F, 360.0F, 0);
                LayoutPolicy cardPolicy = BoxLayout.measurePolicy(topStart, false);
                int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                ComposeSlot locals3 = composer.currentLocals();
                Modifier2 cardMaterialized = BitmapDecoder.materialize(composer, cardModifier);
                composer.startNode();
                if (composer.inserting) composer.createNode(nodeFactory); else composer.useNode();
                NodeUpdater.set(composer, setMeasurePolicy, cardPolicy);
                NodeUpdater.set(composer, setLocals, locals3);
                KeyHashUpdater.setKeyHash(hashCode3, composer, setKeyHash, composer);
                NodeUpdater.set(composer, setModifier, cardMaterialized);
                // The column spaces its children 10 dp apart from the top and aligns them to the
                // start.
                ColumnMeasurePolicy columnPolicy = ColumnHelper.column(
                        new Padding2(10.0F, Alignments.TOP), start, composer, 6);
                int hashCode4 = Long.hashCode(composer.compoundKeyHash);
                ComposeSlot locals4 = composer.currentLocals();
                Modifier2 columnMaterialized = BitmapDecoder.materialize(composer, modifierCompanion);
                composer.startNode();
                if (composer.inserting) composer.createNode(nodeFactory); else composer.useNode();
                NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                NodeUpdater.set(composer, setLocals, locals4);
                KeyHashUpdater.setKeyHash(hashCode4, composer, setKeyHash, composer);
                NodeUpdater.set(composer, setModifier, columnMaterialized);
                Modifier2 headerModifier = Sizing.fillMaxWidth(modifierCompanion, 1.0F);
                // The header row spreads its children apart, so the title sits at one end and the
                // 44 dp close button at the other.
                RowPolicy headerPolicy = Rows.measurePolicy(spaceBetween, centerVertically, composer, 54);
                int hashCode5 = Long.hashCode(composer.compoundKeyHash);
                ComposeSlot locals5 = composer.currentLocals();
                Modifier2 headerMaterialized = BitmapDecoder.materialize(composer, headerModifier);
                composer.startNode();
                if (composer.inserting) composer.createNode(nodeFactory); else composer.useNode();
                NodeUpdater.set(composer, setMeasurePolicy, headerPolicy);
                NodeUpdater.set(composer, setLocals, locals5);
                KeyHashUpdater.setKeyHash(hashCode5, composer, setKeyHash, composer);
                NodeUpdater.set(composer, setModifier, headerMaterialized);
                Text.text("Video Quality", TextStyles.title, null, Color2.PRIMARY_TEXT, null, 0, composer, 6, 116);
                Object rememberedValue8 = composer.rememberedValue();
                if (rememberedValue8 == empty) {
                    rememberedValue8 = new ActionCallback(qualityMenuState, (byte) 9);
                    composer.updateRememberedValue(rememberedValue8);
                }
                Button.iconButton(closeIcon, "Close", (Callback) rememberedValue8, null, 44.0F, 0.0F, false, false,
                        null, null, composer, 25014, 1000);
                composer.end(true);
                // Example: reported heights [720, 1080] give maxAllowed 1080. A stream whose list
                // is missing or empty uses its single getHeight value. With no stream at all,
                // maxAllowed is 2160.
                ResolvedStream info = state.getVideoStream();
                List<Integer> availableRes = info != null ? info.getHeights() : null;
                Integer highest;
                int maxAllowed;
                // Collections.max is reached only for a non-empty list, so it never sees an empty
                // collection.
                if (availableRes != null && (highest = availableRes.isEmpty() ? null : java.util.Collections.max(availableRes)) != null) {
                    maxAllowed = highest;
                } else {
                    ResolvedStream fallbackInfo = state.getVideoStream();
                    if (fallbackInfo != null) {
                        maxAllowed = fallbackInfo.getHeight();
                    } else {
                        maxAllowed = 2160;
                    }
                }
                // The table is in descending order of height, and that order is the display order
                // of the rows.
                AccountTarget[] allQualityOptions = {new AccountTarget(2160, "2160p 4K UHD"), new AccountTarget(1440, "1440p 2K QHD"), new AccountTarget(1080, "1080p Full HD"), new AccountTarget(720, "720p HD"), new AccountTarget(480, "480p SD"), new AccountTarget(360, "360p Data Saver")};
                Iterable<?> allOptions = java.util.Arrays.asList(allQualityOptions);
                List<AccountTarget> filtered;
                // Offer the resolutions the stream reports, plus any not above the highest one
                if (availableRes != null && !availableRes.isEmpty()) {
                    filtered = new ArrayList<>();
                    for (Object option : allOptions) {
                        AccountTarget candidate = (AccountTarget) option;
                        // A reported height missing from the table, such as 144, is never offered,
                        // because only table entries are tested.
                        if (availableRes.contains(candidate.first)
                                || ((Number) candidate.first).intValue() <= maxAllowed) {
                            filtered.add(candidate);
                        }
                    }
                } else {
                    // Example: no height list and a stream height of 900 gives 720p, 480p and
                    // 360p.
                    filtered = new ArrayList<>();
                    for (Object option : allOptions) {
                        AccountTarget candidate = (AccountTarget) option;
                        if (((Number) candidate.first).intValue() <= maxAllowed) {
                            filtered.add(candidate);
                        }
                    }
                }
                // When nothing passes, for example maxAllowed 240, a single row is shown whose
                // height is 240 and whose label is built by Floats.withSuffix with "p".
                List<AccountTarget> activeOptions = filtered.isEmpty()
                        ? (List<AccountTarget>) java.util.Collections.singletonList(
                                new AccountTarget(Integer.valueOf(maxAllowed), Floats.withSuffix(maxAllowed, "p")))
                        : filtered;
                // The row loop sits in one replace group, so the remembered slots of rows are
                // matched by position from one composition to the next.
                composer.startReplaceGroup(875386209);
                for (AccountTarget accountTarget : activeOptions) {
                    int res = ((Number) accountTarget.first).intValue();
                    String label = (String) accountTarget.second;
                    // A row shows as selected only when the state's selected height equals its
                    // height exactly. Selected rows get a 0.14-alpha white background, a different
                    // text color and a check icon.
                    boolean isActive = state.selectedHeight.getIntValue() == res;
                    Modifier2 rowBase = ModifierFactory.clip(Sizing.fillMaxWidth(modifierCompanion, 1.0F),
                            RoundedShapes.rounded(12.0F));
                    long rowColor = isActive ? ColorValue.withAlpha(0.14F, ColorValue.white) : ColorValue.transparent;
                    Modifier2 rowBackground = Backgrounds.background(rowBase, rowColor, rectangle);
                    // The row's click action is rebuilt when the container, height, state or label
                    // differs from what this slot position held last time. The dialog flag and
                    // label state are not among these keys.
                    boolean selectChanged = composer.changedInstance(container) | composer.changedInt(res)
                            | composer.changed(state) | composer.changed(label);
                    Object rememberedValue9 = composer.rememberedValue();
                    if (selectChanged || rememberedValue9 == empty) {
                        rememberedValue9 = new QualitySelectAction(container, res, state, label, qualityMenuState,
                                labelState, (byte) 1);
                        composer.updateRememberedValue(rememberedValue9);
                    }
                    // The row is made clickable through the remembered QualitySelectAction, then
                    // padded by 14 and 12 dp.
                    Modifier2 rowModifier = Paddings.paddingSymmetric(
                            VoiceFilter.clickable(rowBackground, false, null, null, (Callback) rememberedValue9, 15),
                            14.0F, 12.0F);
                    RowPolicy rowPolicy = Rows.measurePolicy(spaceBetween, centerVertically, composer, 54);
                    int hashCode6 = Long.hashCode(composer.compoundKeyHash);
                    ComposeSlot locals6 = composer.currentLocals();
                    Modifier2 rowMaterialized = BitmapDecoder.materialize(composer, rowModifier);
                    composer.startNode();
                    if (composer.inserting) composer.createNode(nodeFactory); else composer.useNode();
                    NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composer, setLocals, locals6);
                    KeyHashUpdater.setKeyHash(hashCode6, composer, setKeyHash, composer);
                    NodeUpdater.set(composer, setModifier, rowMaterialized);
                    Text.text(label, TextStyles.body, null,
                            isActive ? ColorValue.fromArgb(4284790262L) : Color2.PRIMARY_TEXT, null, 0, composer, 0, 116);
                    // The two icon branches use different group keys, so switching selection
                    // replaces the icon group instead of reusing it.
                    if (isActive) {
                        composer.startReplaceGroup(-358976031);
                        IconMath.icon(checkIcon, null, 16.0F, ColorValue.fromArgb(4284790262L), 0.0F, composer, 3462,
                                18);
                    } else {
                        composer.startReplaceGroup(1756700667);
                    }
                    // end(false) closes the icon's replace group and end(true) closes the row
                    // node.
                    composer.end(false);
                    composer.end(true);
                }
                // Closes, in order, the loop group, the column node, the card node, the scrim node
                // and the dialog's replace group.
                composer.end(false);
                composer.end(true);
                composer.end(true);
                composer.end(true);
                composer.end(false);
            } else {
                // Hidden dialog: an empty replace group with its own key stands in its place.
                composer.startReplaceGroup(-1928821486);
                composer.end(false);
            }
            // The Playback Speed dialog is emitted while showQualityMenu holds true. Its layout
            // matches the quality dialog, with its own group keys and callbacks bound to this
            // flag.
            if ((Boolean) speedMenuState.getValue()) {
                composer.startReplaceGroup(-1928608423);
                Object rememberedValue10 = composer.rememberedValue();
                // Remembered once without keys, like the quality dialog's back callback.
                if (rememberedValue10 == empty) {
                    rememberedValue10 = new ActionCallback(speedMenuState, (byte) 6);
                    composer.updateRememberedValue(rememberedValue10);
                }
                EffectRunner.backHandler(false, (Callback) rememberedValue10, composer, 48, 1);
                Modifier2 scrim = Backgrounds.background(SizeModifiers.FILL_MAX_SIZE,
                        ColorValue.withAlpha(0.65F, ColorValue.black), rectangle);
                Object rememberedValue11 = composer.rememberedValue();
                if (rememberedValue11 == empty) {
                    rememberedValue11 = new PointerHandler(speedMenuState, (byte) 3);
                    composer.updateRememberedValue(rememberedValue11);
                }
                Modifier2 scrimModifier = Padding.padding(
                        PointerInputs.pointerInput(scrim, unit, (PointerInputEventHandler) rememberedValue11), 50.0F);
                LayoutPolicy scrimPolicy = BoxLayout.measurePolicy(center, false);
                int hashCode7 = Long.hashCode(composer.compoundKeyHash);
                ComposeSlot locals7 = composer.currentLocals();
                Modifier2 scrimMaterialized = BitmapDecoder.materialize(composer, scrimModifier);
                composer.startNode();
                if (composer.inserting) composer.createNode(nodeFactory); else composer.useNode();
                NodeUpdater.set(composer, setMeasurePolicy, scrimPolicy);
                NodeUpdater.set(composer, setLocals, locals7);
                KeyHashUpdater.setKeyHash(hashCode7, composer, setKeyHash, composer);
                NodeUpdater.set(composer, setModifier, scrimMaterialized);
                Modifier2 card = Borders.border(
                        Backgrounds.background(ModifierFactory.clip(modifierCompanion, RoundedShapes.rounded(22.0F)),
                                ColorValue.fromArgb(4279505940L), rectangle),
                        1.0F, ColorValue.withAlpha(0.2F, ColorValue.white), RoundedShapes.rounded(22.0F));
                Object rememberedValue12 = composer.rememberedValue();
                if (rememberedValue12 == empty) {
                    rememberedValue12 = InputHandlers.SWALLOW;
                    composer.updateRememberedValue(rememberedValue12);
                }
                Modifier2 cardModifier = Padding.widthIn(Padding.padding(
                        PointerInputs.pointerInput(card, unit, (PointerInputEventHandler) rememberedValue12), 20.0F),
                        280.0F, 360.0F, 0);
                LayoutPolicy cardPolicy = BoxLayout.measurePolicy(topStart, false);
                int hashCode8 = Long.hashCode(composer.compoundKeyHash);
                ComposeSlot locals8 = composer.currentLocals();
                Modifier2 cardMaterialized = BitmapDecoder.materialize(composer, cardModifier);
                composer.startNode();
                if (composer.inserting) composer.createNode(nodeFactory); else composer.useNode();
                NodeUpdater.set(composer, setMeasurePolicy, cardPolicy);
                NodeUpdater.set(composer, setLocals, locals8);
                KeyHashUpdater.setKeyHash(hashCode8, composer, setKeyHash, composer);
                NodeUpdater.set(composer, setModifier, cardMaterialized);
                ColumnMeasurePolicy columnPolicy = ColumnHelper.column(
                        new Padding2(10.0F, Alignments.TOP), start, composer, 6);
                int hashCode9 = Long.hashCode(composer.compoundKeyHash);
                ComposeSlot locals9 = composer.currentLocals();
                Modifier2 columnMaterialized = BitmapDecoder.materialize(composer, modifierCompanion);
                composer.startNode();
                if (composer.inserting) composer.createNode(nodeFactory); else composer.useNode();
                NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                NodeUpdater.set(composer, setLocals, locals9);
                KeyHashUpdater.setKeyHash(hashCode9, composer, setKeyHash, composer);
                NodeUpdater.set(composer, setModifier, columnMaterialized);
                Modifier2 headerModifier = Sizing.fillMaxWidth(modifierCompanion, 1.0F);
                RowPolicy headerPolicy = Rows.measurePolicy(spaceBetween, centerVertically, composer, 54);
                int hashCode10 = Long.hashCode(composer.compoundKeyHash);
                ComposeSlot locals10 = composer.currentLocals();
                Modifier2 headerMaterialized = BitmapDecoder.materialize(composer, headerModifier);
                composer.startNode();
                if (composer.inserting) composer.createNode(nodeFactory); else composer.useNode();
                NodeUpdater.set(composer, setMeasurePolicy, headerPolicy);
                NodeUpdater.set(composer, setLocals, locals10);
                KeyHashUpdater.setKeyHash(hashCode10, composer, setKeyHash, composer);
                NodeUpdater.set(composer, setModifier, headerMaterialized);
                Text.text("Playback Speed", TextStyles.title, null, Color2.PRIMARY_TEXT, null, 0, composer, 6, 116);
                Object rememberedValue13 = composer.rememberedValue();
                if (rememberedValue13 == empty) {
                    rememberedValue13 = new ActionCallback(speedMenuState, (byte) 7);
                    composer.updateRememberedValue(rememberedValue13);
                }
                Button.iconButton(closeIcon, "Close", (Callback) rememberedValue13, null, 44.0F, 0.0F, false, false,
                        null, null, composer, 25014, 1000);
                composer.end(true);
                composer.startReplaceGroup(-1922168948);
                // Each entry of playbackSpeeds is a pair: first is the numeric speed and second is
                // the row label.
                for (FreqGainPoint speedOption : (List<FreqGainPoint>) PlayerScreenKt.playbackSpeeds) {
                    float speed = ((Number) speedOption.first).floatValue();
                    String speedLabel = (String) speedOption.second;
                    AnimatedFloat speedState = this.playbackSpeed;
                    // Exact float equality, so the check mark appears only when the stored speed
                    // is exactly one of the listed values. A speed set to any other value marks no
                    // row.
                    boolean isActive2 = speedState.floatValue() == speed;
                    Modifier2 rowBase = ModifierFactory.clip(Sizing.fillMaxWidth(modifierCompanion, 1.0F),
                            RoundedShapes.rounded(12.0F));
                    long rowColor = isActive2 ? ColorValue.withAlpha(0.14F, ColorValue.white) : ColorValue.transparent;
                    Modifier2 rowBackground = Backgrounds.background(rowBase, rowColor, rectangle);
                    // The click action is rebuilt when the speed, state, container or label
                    // differs from what this slot position held. The speed holder, dialog flag and
                    // label state are passed in but are not keys.
                    boolean selectChanged = composer.changedFloat(speed) | composer.changed(state)
                            | composer.changedInstance(container) | composer.changed(speedLabel);
                    Object rememberedValue14 = composer.rememberedValue();
                    if (selectChanged || rememberedValue14 == empty) {
                        // SpeedClickLambda gets the row's speed and label plus the player state,
                        // container, speed holder, dialog flag and label state.
                        rememberedValue14 = new SpeedClickLambda(speed, state, container, speedLabel, speedState,
                                speedMenuState, labelState, (byte) 1);
                        composer.updateRememberedValue(rememberedValue14);
                    }
                    Modifier2 rowModifier = Paddings.paddingSymmetric(
                            VoiceFilter.clickable(rowBackground, false, null, null, (Callback) rememberedValue14, 15),
                            14.0F, 12.0F);
                    RowPolicy rowPolicy = Rows.measurePolicy(spaceBetween, centerVertically, composer, 54);
                    int hashCode11 = Long.hashCode(composer.compoundKeyHash);
                    ComposeSlot locals11 = composer.currentLocals();
                    Modifier2 rowMaterialized = BitmapDecoder.materialize(composer, rowModifier);
                    composer.startNode();
                    if (composer.inserting) composer.createNode(nodeFactory); else composer.useNode();
                    NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composer, setLocals, locals11);
                    KeyHashUpdater.setKeyHash(hashCode11, composer, setKeyHash, composer);
                    NodeUpdater.set(composer, setModifier, rowMaterialized);
                    Text.text(speedLabel, TextStyles.body, null,
                            isActive2 ? ColorValue.fromArgb(4284790262L) : Color2.PRIMARY_TEXT, null, 0, composer, 0, 116);
                    if (isActive2) {
                        composer.startReplaceGroup(1138470080);
                        IconMath.icon(checkIcon, null, 16.0F, ColorValue.fromArgb(4284790262L), 0.0F, composer, 3462,
                                18);
                    } else {
                        composer.startReplaceGroup(932889852);
                    }
                    composer.end(false);
                    composer.end(true);
                }
                // Closes the loop group, the column, card and scrim nodes, and the dialog's
                // replace group, in that order.
                composer.end(false);
                composer.end(true);
                composer.end(true);
                composer.end(true);
                composer.end(false);
                // The speed dialog is the last element emitted, so both of its branches return
                // directly.
                return unit;
            }
            // Hidden speed dialog: an empty replace group keeps this position's group distinct
            // from the shown branch.
            composer.startReplaceGroup(-1924955662);
            composer.end(false);
            return unit;
        }
        // Reached only when shouldExecute returned false. The composer skips to the end of this
        // group and keeps everything emitted last time.
        composer.skipToGroupEnd();
        return unit;
    }
}
