/*
 * Lays out the player area inside a constraint-aware box. It first sizes a video frame from the
 * available width and height, the media aspect ratio and the selected aspect mode. An outer
 * rounded and clipped box holds an inner box that stacks three pointer-input handlers. When
 * supportsThumbnail is false, that inner box also hosts the ExoPlayer in an Android view with a
 * dimming layer. Animated overlays (buffering, scale message, title, controls, bottom bar) follow,
 * then up to three dialogs chosen by shared state. The SettableValue fields are the state shared
 * between this content and the handlers and lambdas it creates.
 */
package app.core;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

// Compose composable that renders the thumbnail player.
public final class ThumbnailContent implements Function3 {
    /**
     * Each field is set once by the constructor and read on every invocation; the SettableValue
     * and AnimatedFloat fields are handed by reference to the handlers and overlay lambdas built
     * in invoke, so all of them read and write the same state objects.
     */
    public final PlayerState3 $state;
    public final boolean $supportsThumbnail;
    public final Function1 $onClick$delegate;
    public final Activity $host;
    public final AppContainer $container;
    public final SettableValue $aspectMode$delegate;
    public final Context $context;
    public final ChartController $controller;
    public final SettableValue $controlsEnabled$delegate;
    public final AnimatedFloat $alpha;
    public final SettableValue $titleHolder$delegate;
    public final SettableValue $isMuted$delegate;
    public final SettableValue $isFavorite$delegate;
    public final AnimatedFloat $scale;
    public final SettableValue $scaleState$delegate;
    public final AnimatedFloat $isPlaying$delegate;
    public final ExoPlayer $deck;
    public final SettableValue $toastState$delegate;
    public final SettableValue $toastHolder$delegate;
    public final float $aspectRatio;
    public final SettableValue $isOptionsVisible$delegate;
    public final SettableValue $subtitleHolder$delegate;
    public final SettableValue $isSnapshotPrompt$delegate;
    public final Track $layoutSize;
    public final boolean $isEdgeToEdge;

    /**
     * Stores every argument unchanged with no null checks; invoke later casts and dereferences
     * most of them, so a null here would fail only at composition time.
     */
    public ThumbnailContent(PlayerState3 state, boolean supportsThumbnail, Function1 onClick, Activity host,
            AppContainer container, SettableValue aspectMode, Context context, ChartController controller,
            SettableValue controlsEnabled, AnimatedFloat alpha, SettableValue titleHolder, SettableValue isMuted,
            SettableValue isFavorite, AnimatedFloat scale, SettableValue scaleState, AnimatedFloat isPlaying, ExoPlayer deck,
            SettableValue toastState, SettableValue toastHolder, float aspectRatio, SettableValue isOptionsVisible,
            SettableValue subtitleHolder, SettableValue isSnapshotPrompt, Track layoutSize, boolean isEdgeToEdge) {
        this.$state = state;
        this.$supportsThumbnail = supportsThumbnail;
        this.$onClick$delegate = onClick;
        this.$host = host;
        this.$container = container;
        this.$aspectMode$delegate = aspectMode;
        this.$context = context;
        this.$controller = controller;
        this.$controlsEnabled$delegate = controlsEnabled;
        this.$alpha = alpha;
        this.$titleHolder$delegate = titleHolder;
        this.$isMuted$delegate = isMuted;
        this.$isFavorite$delegate = isFavorite;
        this.$scale = scale;
        this.$scaleState$delegate = scaleState;
        this.$isPlaying$delegate = isPlaying;
        this.$deck = deck;
        this.$toastState$delegate = toastState;
        this.$toastHolder$delegate = toastHolder;
        this.$aspectRatio = aspectRatio;
        this.$isOptionsVisible$delegate = isOptionsVisible;
        this.$subtitleHolder$delegate = subtitleHolder;
        this.$isSnapshotPrompt$delegate = isSnapshotPrompt;
        this.$layoutSize = layoutSize;
        this.$isEdgeToEdge = isEdgeToEdge;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxConstraintsScope BoxWithConstraints = (BoxConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        AlignmentValue overlayAlignment = Alignments.OVERLAY;
        // When bits 1 and 2 are both clear the caller did not say whether the scope changed, so
        // the composer is asked: 4 marks it changed and 2 marks it the same.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changed(BoxWithConstraints) ? 4 : 2;
        }
        // The masked value equals 18 only when the scope is reported the same (2), bit 16 is set
        // and bit 0 is clear; every other combination means the body must run.
        boolean parametersChanged = (changed & 0x13) != 18;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // If the composer allows skipping, the else branch jumps to the group end and nothing
        // below runs, so all remembered slots stay as they were.
        if (composerImpl.shouldExecute(skipBit, parametersChanged)) {
            PlayerState3 state = this.$state;
            float videoAspect = state.aspectRatio.getFloatValue();
            Float rawVideoAspect = videoAspect;
            // Values at or below 0.1, and NaN (every comparison with it is false), are dropped and
            // replaced by 16:9; for example 0.05 becomes 1.7777778.
            if (!(videoAspect > 0.1F)) {
                rawVideoAspect = null;
            }
            float floatValue;
            if (rawVideoAspect != null) {
                floatValue = rawVideoAspect;
            } else {
                floatValue = 1.7777778F;
            }
            // Twelve dp are taken off the width before clamping to at least 100 dp, so a 80 dp
            // wide box is treated as 100 dp, not 68 dp.
            float rawWidth = BoxWithConstraints.getMaxWidthDp() - 12.0F;
            float containerWidth = ((Dp) EffectRunner.coerceAtLeast(new Dp(rawWidth), new Dp(100.0F))).value;
            float rawHeight = BoxWithConstraints.getMaxHeightDp();
            float containerHeight = ((Dp) EffectRunner.coerceAtLeast(new Dp(rawHeight), new Dp(100.0F))).value;
            SettableValue aspectMode = this.$aspectMode$delegate;
            AspectRatio aspectRatio = (AspectRatio) aspectMode.getValue();
            if (containerWidth < 1.0F) {
                containerWidth = 1.0F;
            }
            if (containerHeight < 1.0F) {
                containerHeight = 1.0F;
            }
            Float mediaAspect = floatValue;
            // A second filter also rejects infinite aspect values, so targetAspect always ends up
            // finite and above 0.1 before the fitting below divides by it.
            if (!(Math.abs(floatValue) <= Float.MAX_VALUE) || !(floatValue > 0.1F)) {
                mediaAspect = null;
            }
            float targetAspect;
            if (mediaAspect != null) {
                targetAspect = mediaAspect;
            } else {
                targetAspect = 1.7777778F;
            }
            // Fit the video box into the container for the selected aspect mode.
            ValueTriple scaledSize;
            // FILL keeps the box at full container size and passes a scale factor of at least 1 to
            // the video layer; for a 400x300 container (1.333) and 1.7778 media, the scale is
            // max(1, max(0.75, 1.333)) = 1.333.
            if (aspectRatio == AspectRatio.FILL) {
                float containerAspect = containerWidth / containerHeight;
                float fillScale = Math.max(1.0F, Math.max(containerAspect / targetAspect, targetAspect / containerAspect));
                scaledSize = new ValueTriple(containerWidth, containerHeight, fillScale);
            } else {
                // Ordinals 0 and 5 keep the media's own aspect; 1 forces 16:9, 2 forces 4:3, 3
                // forces 9:16 and 4 forces square.
                switch (aspectRatio.ordinal()) {
                    case 0:
                    case 5:
                        break;
                    case 1:
                        targetAspect = 1.7777778F;
                        break;
                    case 2:
                        targetAspect = 1.3333334F;
                        break;
                    case 3:
                        targetAspect = 0.5625F;
                        break;
                    case 4:
                        targetAspect = 1.0F;
                        break;
                    default:
                        // Reached only for an ordinal outside 0 to 5; invoke then returns null
                        // instead of Unit.
                        Assertions.noWhenBranchMatched();
                        return null;
                }
                // Fits the target aspect inside the container: a wider container is
                // height-limited, otherwise width-limited. For 400x300 and 1.7778, 1.333 is not
                // greater, so the box is 400 by 400/1.7778 = 225.
                FreqGainPoint fitSize = containerWidth / containerHeight > targetAspect
                        ? new FreqGainPoint(targetAspect * containerHeight, containerHeight)
                        : new FreqGainPoint(containerWidth, containerWidth / targetAspect);
                float fitWidth = ((Number) fitSize.first).floatValue();
                float fitHeight = ((Number) fitSize.second).floatValue();
                scaledSize = new ValueTriple(fitWidth, fitHeight, 1.0F);
            }
            float boxWidth = ((Number) scaledSize.first).floatValue();
            float boxHeight = ((Number) scaledSize.second).floatValue();
            float contentScale = ((Number) scaledSize.third).floatValue();
            // Maps the state's source value, clamped to 0..1, onto 0.93..1.0; for example 0.5
            // gives 0.965, and it feeds the remembered graphics layer below.
            float enterScale = EffectRunner.coerceIn(((Number) state.source.getValue()).floatValue(), 0.0F, 1.0F)
                    * 0.07F + 0.93F;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The outer box takes the fitted size and is clipped to 22 dp rounded corners before
            // the layer and the backdrop are applied.
            Modifier2 size = ModifierFactory.clip(SizeModifiers.size(modifier, boxWidth, boxHeight),
                    CornerShapes.roundedCorners(22.0F));
            // Each rememberedValue call reads the next slot in sequence, so the order and count of
            // these remember steps must stay the same between compositions; the layer block is
            // rebuilt only when state or enterScale change.
            boolean scaleChanged = composerImpl.changed(state) | composerImpl.changed(enterScale);
            Object rememberedValue = composerImpl.rememberedValue();
            EmptyMarker empty = CompositionMarkers.EMPTY;
            if (scaleChanged || rememberedValue == empty) {
                rememberedValue = new ScaleLayerBlock(state, enterScale, (byte) 4);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Modifier2 layered = ClipModifiers.graphicsLayer(size, (ComposeFunction) rememberedValue);
            long backdrop = ColorValue.BACKDROP;
            RoundedShape rectangle = BasicShapes.rectangle;
            Modifier2 frame = BackgroundModifiers.background(layered, backdrop, rectangle);
            AlignmentValue alignment = Alignments.TOP_START;
            // Opens the outer box node: the node is created when inserting or reused otherwise,
            // then measure policy, locals, key hash and modifier are set; the matching end(true)
            // closes it after the bottom bar overlay.
            LayoutPolicy measurePolicy = BoxLayout.measurePolicy(alignment, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, frame);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeFactory = NodeFactories.NODE_CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composerImpl, setMeasurePolicy, measurePolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdater.set(composerImpl, setKeyHash, keyHashValue);
            NodeUpdater.finishKeyHash(composerImpl);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(composerImpl, setModifier, materialized);
            // Remembered once with no key and starting TRUE, so the focus flag outlives
            // recompositions and is only changed through the long-press handler that receives it.
            Object focusedValue = composerImpl.rememberedValue();
            if (focusedValue == empty) {
                focusedValue = StateFactory.mutableStateOf(Boolean.TRUE);
                composerImpl.updateRememberedValue(focusedValue);
            }
            SettableValue isFocused$delegate = (SettableValue) focusedValue;
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            SettableValue controlsEnabled = $controlsEnabled$delegate;
            Boolean controlsEnabledValue = (Boolean) controlsEnabled.getValue();
            AppContainer container = this.$container;
            // The tap handler is rebuilt when the container instance or state changes;
            // pointerInput is keyed by the current controlsEnabled value, so toggling it restarts
            // the gesture handling.
            boolean tapChanged = composerImpl.changedInstance(container) | composerImpl.changed(state);
            Object tapHandler = composerImpl.rememberedValue();
            AnimatedFloat alpha = $alpha;
            SettableValue titleHolder = $titleHolder$delegate;
            if (tapChanged || tapHandler == empty) {
                tapHandler = new PointerHandler(controlsEnabled, container, state, alpha, titleHolder, (byte) 0);
                composerImpl.updateRememberedValue(tapHandler);
            }
            Modifier2 tapModifier = PointerInputs.pointerInput(fillMaxSize, controlsEnabledValue,
                    (PointerInputEventHandler) tapHandler);
            // These three values key the second pointer input, so a change in muted state,
            // thumbnail support or the favorite flag restarts that handler even when the handler
            // object itself is reused.
            Object[] keys = new Object[3];
            SettableValue isMuted = $isMuted$delegate;
            keys[0] = PlayerScreenKt.readBooleanState(isMuted);
            boolean supportsThumbnail = this.$supportsThumbnail;
            keys[1] = supportsThumbnail;
            SettableValue isFavorite = $isFavorite$delegate;
            keys[2] = (Boolean) isFavorite.getValue();
            // The long-press handler is rebuilt only when supportsThumbnail, context or host
            // change; the muted, favorite and title values reach it through the SettableValue
            // objects rather than as copies.
            boolean thumbnailChanged = composerImpl.changed(supportsThumbnail);
            Context context = $context;
            boolean contextChanged = thumbnailChanged | composerImpl.changedInstance(context);
            Activity host = this.$host;
            boolean keysChanged = contextChanged | composerImpl.changedInstance(host);
            Object keyedHandler = composerImpl.rememberedValue();
            AnimatedFloat scale = $scale;
            if (keysChanged || keyedHandler == empty) {
                keyedHandler = new LongPressHandler(supportsThumbnail, isMuted, isFavorite, isFocused$delegate, context,
                        host, titleHolder, scale);
                composerImpl.updateRememberedValue(keyedHandler);
            }
            // The three handlers are chained tap, then keyed, then drag on top of fillMaxSize, and
            // the combined modifier goes to the inner box.
            Modifier2 keyedModifier = PointerInputs.pointerInput(tapModifier, keys,
                    (PointerInputEventHandler) keyedHandler);
            Boolean mutedValue = (Boolean) isMuted.getValue();
            ChartController controller = $controller;
            // The drag handler is rebuilt on a new container, controller or state; its pointer
            // input is keyed by the muted value read just above.
            boolean dragChanged = composerImpl.changedInstance(container) | composerImpl.changed(controller)
                    | composerImpl.changed(state);
            Object dragHandler = composerImpl.rememberedValue();
            SettableValue scaleState = $scaleState$delegate;
            AnimatedFloat isPlaying = $isPlaying$delegate;
            if (dragChanged || dragHandler == empty) {
                dragHandler = new SyncPointerHandler(controller, isMuted, container, scaleState, state, controlsEnabled,
                        isPlaying, alpha, titleHolder, isFavorite);
                composerImpl.updateRememberedValue(dragHandler);
            }
            Modifier2 dragModifier = PointerInputs.pointerInput(keyedModifier, mutedValue,
                    (PointerInputEventHandler) dragHandler);
            // Opens the inner box with the same top-start policy; it carries the gesture modifiers
            // and, in the non-thumbnail branch, the video view, and it is closed by the end(true)
            // after the branch.
            LayoutPolicy innerPolicy = BoxLayout.measurePolicy(alignment, false);
            int innerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot innerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 innerMaterialized = ModifierMaterializer.materialize(composerImpl, dragModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, innerPolicy);
            NodeUpdater.set(composerImpl, setLocals, innerLocals);
            KeyHashUpdater.setKeyHash(innerKeyHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, innerMaterialized);
            ExoPlayer deck = $deck;
            // Each branch opens a replace group with its own key so the composer can tell the
            // video branch from the empty one and does not mix their slots.
            if (!supportsThumbnail) {
                composerImpl.startReplaceGroup(1055171851);
                // The movable group is keyed on the deck, so a different player instance gets
                // fresh remembered slots instead of the previous player's holder and callbacks.
                composerImpl.startMovableGroup(1558058652, deck);
                boolean deckChanged = composerImpl.changed(deck);
                Object holderValue = composerImpl.rememberedValue();
                if (deckChanged || holderValue == empty) {
                    // A one-element array shared by the disposable effect, the view factory and
                    // the release callback, so all three see the same holder; it is replaced
                    // whenever the deck changes.
                    holderValue = new FreqGainPoint[1];
                    composerImpl.updateRememberedValue(holderValue);
                }
                FreqGainPoint[] viewHolder = (FreqGainPoint[]) holderValue;
                boolean effectChanged = composerImpl.changedInstance(deck) | composerImpl.changedInstance(viewHolder);
                Object disposeValue = composerImpl.rememberedValue();
                if (effectChanged || disposeValue == empty) {
                    disposeValue = new DeckViewCallbacks(deck, viewHolder, (byte) 0);
                    composerImpl.updateRememberedValue(disposeValue);
                }
                // The effect is keyed on the deck, so its callback is disposed and run again when
                // the player instance changes.
                EffectRunner.disposableEffect(deck, (ComposeFunction) disposeValue, composerImpl);
                boolean contentScaleChanged = composerImpl.changed(contentScale);
                Object layerValue = composerImpl.rememberedValue();
                // The content scale is 1 in every mode except FILL, where it is the scale computed
                // above; the aspect-mode state is passed along with it.
                if (contentScaleChanged || layerValue == empty) {
                    layerValue = new ContentScaleLayer(contentScale, aspectMode, (byte) 0);
                    composerImpl.updateRememberedValue(layerValue);
                }
                Modifier2 videoModifier = ClipModifiers.graphicsLayer(fillMaxSize, (ComposeFunction) layerValue);
                // The factory is rebuilt when the holder, deck, container or state change, so it
                // always builds the view around the current player.
                boolean factoryChanged = composerImpl.changedInstance(viewHolder) | composerImpl.changedInstance(deck)
                        | composerImpl.changedInstance(container) | composerImpl.changed(state);
                Object factoryValue = composerImpl.rememberedValue();
                if (factoryChanged || factoryValue == empty) {
                    DeckViewFactory viewFactory = new DeckViewFactory(container, deck, viewHolder, state, (byte) 0);
                    composerImpl.updateRememberedValue(viewFactory);
                    factoryValue = viewFactory;
                }
                ComposeFunction factory = (ComposeFunction) factoryValue;
                boolean releaseChanged = composerImpl.changedInstance(viewHolder) | composerImpl.changedInstance(deck);
                Object releaseValue = composerImpl.rememberedValue();
                if (releaseChanged || releaseValue == empty) {
                    releaseValue = new DeckViewCallbacks(viewHolder, deck, (byte) 1);
                    composerImpl.updateRememberedValue(releaseValue);
                }
                // The Android view is created by the factory, sized and scaled by the video layer
                // modifier, and handed to the release callback when it leaves composition.
                AndroidViews.androidView(factory, videoModifier, (ComposeFunction) releaseValue, composerImpl, 0, 0);
                // Closes the movable group keyed on the deck.
                composerImpl.end(false);
                // The dim overlay's alpha is 1 minus the scale value, clamped to 0..0.82; scale
                // 0.6 gives 0.4, and scale 0.1 gives 0.9, clamped to 0.82. It is drawn only above
                // 0.01.
                float dimAlpha = EffectRunner.coerceIn(1.0F - scale.getFloatValue(), 0.0F, 0.82F);
                if (dimAlpha > 0.01F) {
                    composerImpl.startReplaceGroup(1059212298);
                    BoxLayout.emptyBox(BackgroundModifiers.background(fillMaxSize,
                            ColorValue.withAlpha(dimAlpha, backdrop), rectangle), composerImpl, 0);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(1059446782);
                    composerImpl.end(false);
                }
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1059464638);
                composerImpl.end(false);
            }
            // Closes the inner box, so the overlays that follow become siblings of it inside the
            // outer box and are drawn on top of the video.
            composerImpl.end(true);
            SettableValue toastState = $toastState$delegate;
            boolean booleanValue = (Boolean) toastState.getValue();
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // The buffering indicator appears only while toastState is true, the state reports
            // loaded and the video branch is active.
            if (booleanValue && state.isLoaded() && !supportsThumbnail) {
                composerImpl.startReplaceGroup(-778917963);
                PlayerScreenKt.BufferingIndicator(Padding.padding(boxScope.align(modifier, overlayAlignment), 15.0F), composerImpl, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-778822824);
                composerImpl.end(false);
            }
            // The scale message shows whenever scaleState holds a non-null value: fade in over 120
            // ms with scale-in from 0.85, and fade out over 180 ms.
            boolean hasScaleMessage = scaleState.getValue() != null;
            FlowChannel enterSpring = Transitions.fadeIn(Animations.tween(120, 0, null, 6), 2)
                    .plus(Transitions.scaleIn(null, 0.85F, 5));
            FlowSource exitSpring = Transitions.fadeOut(Animations.tween(180, 0, null, 6), 2);
            VisibilityAnimations.animatedVisibility(hasScaleMessage,
                    Padding.padding(boxScope.align(modifier, overlayAlignment), 16.0F), enterSpring, exitSpring, null,
                    EffectRunner.rememberComposableLambda(-1134275278, new ScreenContentLambda(scaleState, (byte) 3),
                    composerImpl), composerImpl, 200064, 16);
            // The title overlay follows the same pattern keyed on a non-null title, with a 100 ms
            // fade and scale-in from 0.9 in, and a 200 ms fade out.
            boolean hasTitle = titleHolder.getValue() != null;
            FlowChannel titleEnter = Transitions.fadeIn(Animations.tween(100, 0, null, 6), 2)
                    .plus(Transitions.scaleIn(null, 0.9F, 5));
            FlowSource titleExit = Transitions.fadeOut(Animations.tween(200, 0, null, 6), 2);
            VisibilityAnimations.animatedVisibility(hasTitle,
                    Padding.padding(boxScope.align(modifier, overlayAlignment), 16.0F), titleEnter, titleExit, null,
                    EffectRunner.rememberComposableLambda(-725990309, new ScreenContentLambda(titleHolder, (byte) 4),
                    composerImpl), composerImpl, 200064, 16);
            // Controls need all three conditions: loaded state, the favorite flag true and no
            // thumbnail support.
            boolean showControls = state.isLoaded() && (Boolean) isFavorite.getValue() && !supportsThumbnail;
            FlowChannel controlsEnter = Transitions.fadeIn(Animations.tween(180, 0, null, 6), 2);
            FlowSource controlsExit = Transitions.fadeOut(Animations.tween(220, 0, null, 6), 2);
            SettableValue toastHolder = $toastHolder$delegate;
            float aspectRatioValue = $aspectRatio;
            SettableValue isOptionsVisible = $isOptionsVisible$delegate;
            VisibilityAnimations.animatedVisibility(showControls, Padding.padding(fillMaxSize, 10.0F), controlsEnter,
                    controlsExit, null,
                    EffectRunner.rememberComposableLambda(619763898,
                    new VideoOverlayLambda(container, (wi4) toastHolder, aspectRatioValue, (wi4) isOptionsVisible, state),
                    composerImpl), composerImpl, 200112, 16);
            // The bottom bar is placed at the bar alignment, inset by window insets plus 10 dp and
            // then padded 12 dp, and shows once the state is loaded in the video branch.
            boolean showBar = state.isLoaded() && !supportsThumbnail;
            FlowChannel barEnter = Transitions.fadeIn(Animations.tween(180, 0, null, 6), 2);
            FlowSource barExit = Transitions.fadeOut(Animations.tween(180, 0, null, 6), 2);
            Function1 onClick = this.$onClick$delegate;
            SettableValue subtitleHolder = $subtitleHolder$delegate;
            VisibilityAnimations.animatedVisibility(showBar,
                    Padding.padding(WindowInsetModifiers.inset(boxScope.align(modifier, Alignments.BAR), 10.0F), 12.0F),
                    barEnter, barExit, null,
                    EffectRunner.rememberComposableLambda(1965518105,
                    new BottomBarContent(state, onClick, host, isFavorite, aspectMode, titleHolder, subtitleHolder,
                    (byte) 1), composerImpl), composerImpl, 200064, 16);
            // Closes the outer box, so the dialogs below are emitted outside it.
            composerImpl.end(true);
            // The options dialog's dismiss callback is remembered once with no keys, because it
            // only holds the isOptionsVisible state object, which keeps the same identity.
            if ((Boolean) isOptionsVisible.getValue() && !supportsThumbnail) {
                composerImpl.startReplaceGroup(-691438728);
                Object dismissValue = composerImpl.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new ActionCallback(isOptionsVisible, (byte) 3);
                    composerImpl.updateRememberedValue(dismissValue);
                }
                ActionCallback onDismiss = (ActionCallback) dismissValue;
                ComposeLambda dialogContent = new ComposeLambda(state, container, isOptionsVisible,
                        titleHolder, (byte) 7);
                Dialogs.dialog(onDismiss, null, EffectRunner.rememberComposableLambda(-472480674, dialogContent,
                        composerImpl), composerImpl, 390, 2);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-688676814);
                composerImpl.end(false);
            }
            // A second dialog is driven by toastHolder in the same way, with its own remembered
            // dismiss callback and playback content.
            if ((Boolean) toastHolder.getValue() && !supportsThumbnail) {
                composerImpl.startReplaceGroup(-688522868);
                Object dismissValue = composerImpl.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new ActionCallback(toastHolder, (byte) 2);
                    composerImpl.updateRememberedValue(dismissValue);
                }
                ActionCallback onDismiss = (ActionCallback) dismissValue;
                PlaybackLambda sheetContent = new PlaybackLambda(state, container, isPlaying, toastHolder,
                        titleHolder);
                Dialogs.dialog(onDismiss, null, EffectRunner.rememberComposableLambda(-310009401, sheetContent,
                        composerImpl), composerImpl, 390, 2);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-686548974);
                composerImpl.end(false);
            }
            // With thumbnail support, the whole player content is shown inside a dialog instead;
            // its dismiss callback is rebuilt when onClick, host or container change.
            if (supportsThumbnail) {
                composerImpl.startReplaceGroup(-684908392);
                boolean dismissChanged = composerImpl.changed(onClick) | composerImpl.changedInstance(host)
                        | composerImpl.changedInstance(container);
                Object dismissValue = composerImpl.rememberedValue();
                SettableValue isSnapshotPrompt = $isSnapshotPrompt$delegate;
                if (dismissChanged || dismissValue == empty) {
                    dismissValue = new ActionCallback(onClick, host, isFavorite, isMuted, isSnapshotPrompt,
                            subtitleHolder, container, (byte) 0);
                    composerImpl.updateRememberedValue(dismissValue);
                }
                Dialogs.dialog((ActionCallback) dismissValue, new DialogOptions(231, false, false),
                        EffectRunner.rememberComposableLambda(-794954650,
                        new FullscreenContent(onClick, host, container, state, context, controller, scale, isFavorite,
                        isMuted, isSnapshotPrompt, subtitleHolder, controlsEnabled, alpha, titleHolder, scaleState,
                        isPlaying, aspectMode, deck, toastState, $layoutSize, toastHolder, aspectRatioValue,
                        isOptionsVisible, $isEdgeToEdge), composerImpl), composerImpl, 432, 0);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-637279310);
                composerImpl.end(false);
            }
        } else {
            // Skipping keeps every node and remembered slot from the previous composition.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
