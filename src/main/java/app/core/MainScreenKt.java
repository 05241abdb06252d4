/*
 * Builds the app's main Compose screen and its chrome from static composables that share one
 * pattern. Each one opens a restart group, folds each argument's change flag into an int, skips
 * its body when nothing changed, reads or builds remembered slot values, emits layout nodes, and
 * leaves a restart block holding the same arguments. MainScreen creates the long-lived state
 * (pager, three swipe states, flags, controllers), launches effects keyed on app and activity
 * flows, and routes system back. It provides the ChartController through defaultShape and, while
 * the shield flag is set, covers everything with tamperScreen. The top buttons fade with
 * accentColor, and navigationBar nests mainContent and picks its icon with tabIcon.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.aether.MainActivity;
import app.aether.firebase.FirebaseBridge;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.enums.EnumEntries;

/**
 * All members are static and the class is abstract, so it serves only as a namespace for the
 * screen's composables and the sizes, specs and keys they share.
 */
public abstract class MainScreenKt {
    /**
     * Composition key seeded with a ChartControllerDefault. MainScreen provides its own
     * ChartController through it, so content under MainScreen reads that instance instead of the
     * seed.
     */
    public static final CompositionKey defaultShape;
    /**
     * Despite the Color names, these three hold animation specs from Easings.spec. MainScreen
     * hands primaryColor and secondaryColor to the player swipe state, and accentColor animates
     * the visibility of each of the five top buttons in this file.
     */
    public static final AnimSpec primaryColor;
    public static final AnimSpec secondaryColor;
    public static final AnimSpec accentColor;
    /**
     * Packed colour passed as the tint argument of dateHeader's glass surface; the other glass
     * surfaces in this file pass 0L there instead.
     */
    public static final long highlightColor;
    /**
     * 64 dp, the height of one bar: contentPanel stacks two of them, miniPlayerBar adds one more
     * when extended, and navigationBar uses it for its pager height.
     */
    public static final float topInset;
    /**
     * 56 dp: the side of navigationBar's square second DpOffset, and the amount miniPlayerBar
     * subtracts from its bar height to get the value its layer block receives.
     */
    public static final float bottomInset;
    /**
     * 10 dp gap between stacked bars and below the bottom panel; it enters both contentPanel's
     * height and miniPlayerBar's extended height.
     */
    public static final float spacing;
    /** The player's controller local (PlayerLocals') under the name the home feed reads. */
    public static final CompositionLocalKey controller = PlayerLocals.LocalController;
    /** The bars' gap and height under the names BootScreen reads (spacing, topInset). */
    public static final float barPadding;
    public static final float barHeight;
    /**
     * A ShadowSpec rather than a text style; the static block builds it once from a packed offset,
     * 24 and a translucent black.
     */
    public static final ShadowSpec bodyTextStyle;
    /** Fractions of a panel's width it is moved by while it opens (ActionFunction2 kind 6). */
    public static final float topNavAlpha = 0.05F;
    public static final float sidebarCollapsed = 0.07F;
    public static final float gridPadding = 0.1F;

    static {
        ChartControllerDefault defaultFactory = new ChartControllerDefault((byte) 1);
        defaultShape = new CompositionKey(defaultFactory, (byte) 1);
        // One boxed threshold shared by primaryColor and secondaryColor; accentColor is given
        // 0.002F instead.
        Float threshold = 0.0008F;
        primaryColor = Easings.spec(0.4F, 0.86F, threshold);
        secondaryColor = Easings.spec(0.34F, 0.96F, threshold);
        accentColor = Easings.spec(0.32F, 0.84F, 0.002F);
        highlightColor = ColorValue.fromArgb(4282006074L);
        topInset = 64.0F;
        bottomInset = 56.0F;
        // Order matters here: barPadding and barHeight copy spacing and topInset below, and Java
        // rejects reading a blank static final before the static block has assigned it.
        spacing = 10.0F;
        barPadding = spacing;
        barHeight = topInset;
        // Offset packs x = 0 and y = 2 into one long.
        bodyTextStyle = new ShadowSpec((long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(2.0F) & 0xffffffffL, 24,
                ColorValue.withAlpha(0.3F, ColorValue.BLACK));
    }

    /**
     * Emits no UI. It gathers the current track plus the queue neighbours at index + 1 and index -
     * 1, then launches a MediaTask over them whose effect keys are one CacheKey3 per track id.
     * chartController is used only by the restart block.
     */
    public static final void renderPager(ChartController chartController, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // Pairs with endRestartGroup below; both the executing branch and the skip branch reach
        // that call.
        composerImpl.startRestartGroup(1771825069);
        // Only bit 0 of i decides here. MainScreen passes 6, so for that call the first
        // shouldExecute argument is 0 and the second is false.
        int forceFlag = i & 1;
        int index = 0;
        if (composerImpl.shouldExecute(forceFlag, forceFlag != 0)) {
            // Subscribes to the player controller's state through the container local; a new state
            // value recomposes this group and rebuilds the neighbour list.
            ObservedState trackState = BaseState.collectAsState(((AppContainer) composerImpl.consume(AppLocals.localAppContainer)).playerController.state, composerImpl);
            Context context = (Context) composerImpl.consume(AndroidLocals.localContext);
            // Current, next and previous track are prefetched.
            Object[] candidates = new Track[3];
            // Example: at index 2 in a five-track queue the slots are the current track, queue[3]
            // and queue[1]; at index 0 the previous slot asks getOrNull for -1, and a null result
            // there is dropped below.
            candidates[0] = ((CurrentTrackHolder) trackState.getValue()).currentTrack();
            List queue = ((CurrentTrackHolder) trackState.getValue()).queue;
            candidates[1] = ListUtils.getOrNull(((CurrentTrackHolder) trackState.getValue()).index + 1, queue);
            List queue1 = ((CurrentTrackHolder) trackState.getValue()).queue;
            candidates[2] = ListUtils.getOrNull(((CurrentTrackHolder) trackState.getValue()).index - 1, queue1);
            // Null slots, such as a missing neighbour at either end of the queue, are removed, so
            // tracks holds between zero and three entries.
            ArrayList tracks = ArrayUtils.filterNotNull(candidates);
            // sizeOrDefault supplies the initial capacity; keys ends up index-aligned with tracks.
            ArrayList keys = new ArrayList<>(CollectionUtils.sizeOrDefault(tracks, 10));
            int size = tracks.size();
            // index was declared 0 before the skip check and is used only by this loop.
            while (index < size) {
                Object track = tracks.get(index);
                index++;
                String trackId = ((Track) track).trackId;
                keys.add(new CacheKey3(trackId));
            }
            // The task is rebuilt when the tracks list or the context instance differs from last
            // pass; on the first pass the slot holds EMPTY and it is built regardless.
            boolean invalid = composerImpl.changedInstance(tracks) | composerImpl.changedInstance(context);
            // rememberedValue hands back this position's stored object, or EMPTY when nothing is
            // stored yet; updateRememberedValue writes the replacement to the same position, so
            // the sequence of these reads must stay the same on every pass.
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == EmptyValues.EMPTY) {
                remembered = new MediaTask(tracks, context, null, (byte) 16);
                composerImpl.updateRememberedValue(remembered);
            }
            // Keyed on the list of CacheKey3 ids, so moving to another track or changing the
            // neighbours relaunches the task over the new tracks.
            MathUtils.launchedEffect(composerImpl, (SuspendLambdaBase) remembered, keys);
        } else {
            // No force bit and no change: the group's earlier output is kept as it is.
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures chartController and the original i, so recomposing this
            // scope alone reruns renderPager with them.
            restartScope.updateBlock = new PagerRestartLambda(chartController, i, (byte) 28);
        }
    }

    /**
     * Circular 44 dp glass back button at the top start, below the status bar. Its visibility
     * animates toward 1 while the pager's back stack holds more than one entry. Pressing it runs
     * an ActionTask over haptics, swipeState and pagerState, and its arrow icon gets a graphics
     * layer built from swipeState.
     */
    public static final void backButton(PagerState pagerState, SwipeAnimationState swipeState, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-847318166);
        // swipeState adds 256 when it changed and 128 when not; all other bits come from the
        // caller's i.
        int changed = i | (composerImpl.changed(swipeState) ? 256 : 128);
        // 0x93 keeps bits 1, 2, 16 and 128. Only 2 | 16 | 128 = 146 with bit 0 clear makes the
        // second argument false and allows the skip branch; a changed swipeState sets 256 instead
        // of 128 and forces execution.
        if (composerImpl.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            PressState pressState = GlassEffects.rememberPressState(composerImpl);
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.consume(TextComposables.localHaptics);
            boolean darkTheme = (Boolean) composerImpl.consume(GlassEffects.localDarkTheme);
            // Target is 1 with two or more back-stack entries and 0 with one; accentColor shapes
            // the transition.
            ObservedState visibility = AnimationHelpers.animateFloat(pagerState.backStack().size() > 1 ? 1.0F : 0.0F, accentColor, "back", composerImpl, 3120);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = EmptyValues.EMPTY;
            // Built on the first pass only, so the derived state holds the visibility object from
            // that pass.
            if (remembered == empty) {
                remembered = DerivedStateFactory.derivedStateOf(new BackButtonLambda(visibility, (byte) 17));
                composerImpl.updateRememberedValue(remembered);
            }
            ObservedState derivedVisibility = (ObservedState) remembered;
            BoxAlignment topStart = Alignments.topStart;
            BoxAlign boxAlign = BoxAlign.INSTANCE;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 aligned = boxAlign.align(modifierCompanion, topStart);
            // Status-bar insets come first, then 20 dp at the start and 6 dp at the top; the end
            // and bottom values passed are 0.
            Modifier2 padded = Padding.edges(DelayUtils.insetsPadding(aligned, AppUtils.observeView(composerImpl).statusBars), 20.0F, 6.0F, 0.0F, 0.0F, 12);
            Object remembered1 = composerImpl.rememberedValue();
            if (remembered1 == empty) {
                // The click modifier reads the derived visibility, not the raw animation, and like
                // the derived state it is built once.
                remembered1 = new BackButtonLambda(derivedVisibility, (byte) 18);
                composerImpl.updateRememberedValue(remembered1);
            }
            Modifier2 visibleModifier = NavTreeKt.withOnClick(padded, (ClickAction) remembered1);
            boolean visibilityChanged = composerImpl.changed(visibility);
            Object remembered2 = composerImpl.rememberedValue();
            // Unlike the two blocks above, the graphics-layer block is rebuilt whenever the
            // visibility state object reports a change.
            if (visibilityChanged || remembered2 == empty) {
                remembered2 = new FadeScaleLambda(visibility, (byte) 9);
                composerImpl.updateRememberedValue(remembered2);
            }
            // Sized to a fixed 44 dp after the graphics layer is attached.
            Modifier2 sized = Padding.size(ThresholdFactory.graphicsLayer(visibleModifier, (ScopeBlock) remembered2), 44.0F);
            Object remembered3 = composerImpl.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = new SemanticsLambda((byte) 17);
                composerImpl.updateRememberedValue(remembered3);
            }
            // The glass circle in the Key role shares pressState with pressable below, so the
            // press feedback and the press action work from one state.
            Modifier2 glass = GlassEffects.glassSurface(SemanticsModifiers.semantics(sized, (ScopeBlock) remembered3), RoundShape.CIRCLE, GlassRole.Key, pressState, 0L, null, null, composerImpl, 1573248, 24);
            boolean hapticsChanged = composerImpl.changedInstance(haptics);
            // Bits 0x380 isolate swipeState's flag; 256 means it changed, so the press task is
            // rebuilt with the new swipe state.
            int swipeBits = changed & 0x380;
            boolean invalid = hapticsChanged | swipeBits == 256;
            Object remembered4 = composerImpl.rememberedValue();
            if (invalid || remembered4 == empty) {
                remembered4 = new ActionTask(haptics, swipeState, pagerState, (byte) 4);
                composerImpl.updateRememberedValue(remembered4);
            }
            // Press handling goes on top of the glass surface, using the darkTheme value read from
            // the local at the start of this pass.
            Modifier2 pressable = GlassEffects.pressable(glass, pressState, darkTheme, false, (ClickAction) remembered4);
            // Emits the box node. startReusableNode opens it, createNode builds it on an inserting
            // pass and useNode reuses it otherwise, then the measure policy, locals, key hash and
            // modifier are pushed to it; endGroup(true) below closes it after the icon child.
            LayoutPolicy policy = BoxLayouts.boxMeasurePolicy(Alignments.center, false);
            // Hash of the composer's compound key, handed to the node as its key hash.
            int compositeKey = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals = composerImpl.currentLocals();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, pressable);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, policy);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setLocalMap, locals);
            Integer key = compositeKey;
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setKeyHash, key);
            SharedHelpers.sendUnit(composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setModifier, materialized);
            int swipeChanged = swipeBits == 256 ? 1 : 0;
            Object remembered5 = composerImpl.rememberedValue();
            // Rebuilt under the same 256 test as the press task, so a new swipeState reaches the
            // icon's layer block.
            if (swipeChanged != 0 || remembered5 == empty) {
                remembered5 = new IconFadeLambda(swipeState, (byte) 6);
                composerImpl.updateRememberedValue(remembered5);
            }
            Modifier2 iconModifier = ThresholdFactory.graphicsLayer(modifierCompanion, (ScopeBlock) remembered5);
            // 18 dp back arrow, the only child of the box.
            IconViews.icon(IconType.Back, iconModifier, 18.0F, 0L, 0.0F, composerImpl, 390, 24);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart block keeps pagerState, swipeState and the original i for a scoped rerun.
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new HeaderRestartLambda(pagerState, swipeState, i, (byte) 2);
        }
    }

    /**
     * Pill-shaped glass label: a PulseDot, a 4 dp gap and small text giving the day of year,
     * weekday, day of month and month. The caller's backdrop is used only on a pass that skips the
     * defaults; otherwise it is read from localBackdrop.
     */
    public static final void dateHeader(Modifier2 modifier, DrawBehavior drawBehavior, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-657729036);
        // 0x10 is forced into the flags, so drawBehavior's slot always reads as unchanged; the
        // modifier adds 4 when changed and 2 when not.
        int changed = (composerImpl.changed(modifier) ? 4 : 2) | i | 0x10;
        DrawBehavior backdrop;
        // 0x13 covers bits 1, 2 and 16. With 16 forced on, only an unchanged modifier (2) and a
        // clear bit 0 give 18, the one value that allows skipping.
        if (composerImpl.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            composerImpl.startDefaults();
            // With bit 0 set and the defaults group still valid, the caller's drawBehavior is
            // kept; otherwise localBackdrop supplies the backdrop and the parameter is ignored.
            if ((i & 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                backdrop = drawBehavior;
            } else {
                backdrop = (DrawBehavior) composerImpl.consume(GlassEffects.localBackdrop);
            }
            composerImpl.endDefaults();
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = EmptyValues.EMPTY;
            if (remembered == empty) {
                // Label like "Nº 123  ·  Mon 4 May", computed once per composition.
                LocalDate localDateNow = LocalDate.now();
                Locale locale = Locale.getDefault();
                DayOfWeek dayOfWeek = localDateNow.getDayOfWeek();
                TextStyle textStyle = TextStyle.SHORT;
                // SHORT display names follow the default locale, so the weekday and month text
                // change with it, while StringBuilder appends the day numbers as plain digits.
                String dayName = dayOfWeek.getDisplayName(textStyle, locale);
                String monthName = localDateNow.getMonth().getDisplayName(textStyle, locale);
                StringBuilder sb = new StringBuilder();
                sb.append("N\u00ba ");
                sb.append(localDateNow.getDayOfYear());
                sb.append("  \u00b7  ");
                sb.append(dayName);
                sb.append(" ");
                sb.append(localDateNow.getDayOfMonth());
                sb.append(" ");
                sb.append(monthName);
                remembered = sb.toString();
                composerImpl.updateRememberedValue(remembered);
            }
            String label = (String) remembered;
            // Height is pinned to 32 dp before semantics and glass are added.
            Modifier2 heightModifier = Padding.height(modifier, 32.0F);
            Object remembered1 = composerImpl.rememberedValue();
            // The semantics block captures label once: it reads out "AETHER." and the visible text,
            // which never changes after the first pass.
            if (remembered1 == empty) {
                remembered1 = new DateSemanticsLambda(label, (byte) 9);
                composerImpl.updateRememberedValue(remembered1);
            }
            // The glass surface gets highlightColor and the resolved backdrop, then 5 dp start and
            // 12 dp end padding for the row.
            Modifier2 surface = Padding.edges(GlassEffects.glassSurface(SemanticsModifiers.semantics(heightModifier, (ScopeBlock) remembered1), RoundShape.CIRCLE, GlassRole.Key, null, highlightColor, null, backdrop, composerImpl, 24960, 20), 5.0F, 0.0F,
                    12.0F, 0.0F, 10);
            VerticalAlign verticalAlign = Alignments.centerVertically;
            // Row children start at the leading edge and are centred vertically, so the dot and
            // the text share one middle line.
            RowPolicy rowPolicy = RowPolicies.rowPolicy(StateFactory.ARRANGE_START, verticalAlign, composerImpl, 48);
            int compositeKey = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals = composerImpl.currentLocals();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, surface);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, rowPolicy);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setLocalMap, locals);
            Integer key = compositeKey;
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setKeyHash, key);
            SharedHelpers.sendUnit(composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setModifier, materialized);
            // The dot comes first, then a 4 dp spacer, then the label.
            PulseDot.draw(null, 15.0F, 0.8F, composerImpl, 432, 1);
            MathUtils.spacer(composerImpl, Padding.width(ModifierCompanion.INSTANCE, 4.0F));
            // The label style is copied with sp(9) and em(0.12) overrides and drawn in
            // SECONDARY_TEXT.
            Text.text(label, TextStyle3.copy(TextStyles.label, 0L, TextUnits.sp(9), null, null, null, null, TextUnits.em(0.12), null, 0, 0L, 0, 16777085), null,
                    Color2.SECONDARY_TEXT, null, 1, composerImpl, 196614, 84);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
            // On a skip the caller's drawBehavior stands in for the backdrop, so the restart block
            // still receives a value.
            backdrop = drawBehavior;
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart block receives the resolved backdrop, which may differ from the original
            // argument, together with modifier and i.
            restartScope.updateBlock = new HeaderRestartLambda(modifier, backdrop, i, (byte) 0);
        }
    }

    /**
     * Bottom panel that reserves room for two stacked bars above the navigation-bar inset and
     * hands everything to PanelContentLambda. It also keeps an Animatable in step with whether the
     * current track is active, through an effect keyed on that flag.
     */
    public static final void contentPanel(PagerState pagerState, CurrentTrackHolder currentTrackHolder, SwipeAnimationState swipeAnimationState, MiniPlayerState miniPlayerState, boolean extended, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-155198028);
        // Flags: holder 256/128, swipe 2048/1024, mini player 16384/8192, extended 131072/65536;
        // bits 2 and 16 come only from i.
        int changed = i | (composerImpl.changedInstance(currentTrackHolder) ? 256 : 128) | (composerImpl.changed(swipeAnimationState) ? 2048 : 1024) | (composerImpl.changed(miniPlayerState) ? 16384 : 8192)
                | (composerImpl.changedBoolean(extended) ? 131072 : 65536);
        // 0x12493 keeps bit 0 and the unchanged bits 2, 16, 128, 1024, 8192 and 65536. Only 74898,
        // with every one of them set and bit 0 clear, allows skipping.
        if (composerImpl.shouldExecute(changed & 1, (0x12493 & changed) != 74898)) {
            boolean darkTheme = (Boolean) composerImpl.consume(GlassEffects.localDarkTheme);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = EmptyValues.EMPTY;
            if (remembered == empty) {
                // Starts at 1 for an active holder and 0 otherwise, on the first pass only; later
                // changes reach it through the effect below, not through this initial value.
                remembered = ThresholdFactory.animatable(currentTrackHolder.isActive() ? 1.0F : 0.0F, 0.01F);
                composerImpl.updateRememberedValue(remembered);
            }
            Animatable2 progress = (Animatable2) remembered;
            // This Boolean is the effect key: a flip of isActive cancels and relaunches
            // ExpandSyncLambda with the current holder, progress and darkTheme.
            Boolean active = currentTrackHolder.isActive();
            // A new holder instance or a theme flip rebuilds the block, but the running effect is
            // not relaunched until the key changes.
            boolean invalid = composerImpl.changedInstance(currentTrackHolder) | composerImpl.changedInstance(progress) | composerImpl.changedBoolean(darkTheme);
            Object remembered1 = composerImpl.rememberedValue();
            if (invalid || remembered1 == empty) {
                remembered1 = new ExpandSyncLambda(currentTrackHolder, progress, darkTheme, null);
                composerImpl.updateRememberedValue(remembered1);
            }
            MathUtils.launchedEffect(composerImpl, (SuspendLambdaBase) remembered1, active);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            BoxAlignment bottomCenter = Alignments.bottomCenter;
            // Anchored bottom-centre at full width, then navigation-bar insets and 20 dp
            // horizontal padding.
            Modifier2 fullWidth = Padding.fillMaxWidth(BoxAlign.INSTANCE.align(modifierCompanion, bottomCenter), 1.0F);
            Modifier2 insetPadded = Padding.horizontal(DelayUtils.insetsPadding(fullWidth, AppUtils.observeView(composerImpl).navigationBars), 20.0F, 0.0F, 2);
            float barSpacing = spacing;
            // spacing is applied as bottom padding, keeping a 10 dp gap above the inset.
            Modifier2 bottomPadded = Padding.edges(insetPadded, 0.0F, 0.0F, 0.0F, barSpacing, 7);
            float barHeight = topInset;
            // Height = spacing + two bars = 10 + 64 + 64 = 138 dp; the content lambda receives
            // every argument, including the remembered progress.
            ConstraintBox.layout(Padding.height(bottomPadded, barSpacing + barHeight + barHeight), null, MathUtils.composableLambda(-1234213602, new PanelContentLambda((byte) 0, currentTrackHolder, progress, swipeAnimationState, miniPlayerState, pagerState, extended), composerImpl), composerImpl,
                    3072, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // All five arguments and i are captured for the restart.
            restartScope.updateBlock = new PanelRestartLambda(pagerState, currentTrackHolder, swipeAnimationState, miniPlayerState, extended, i);
        }
    }

    /** The home header's date pill (dateHeader) under the name BootScreen calls. */
    public static void footer(Modifier2 modifier, DrawBehavior drawBehavior, UiComposer composer, int i) {
        dateHeader(modifier, drawBehavior, composer, i);
    }

    /** miniPlayerBar as its restart block (DispatchFunction kind 4) calls it, with a plain Composer. */
    public static void miniPlayerBar(MiniPlayerState miniPlayerState, boolean extended, Composer composer, int i) {
        miniPlayerBar(miniPlayerState, extended, (UiComposer) composer, i);
    }

    /**
     * Draws a bottom edge blur whose height covers the navigation inset, the bar stack and a 24 dp
     * margin. The blur sits inside a graphics layer whose block is built from the bar stack height
     * minus bottomInset and from the mini-player state.
     */
    public static final void miniPlayerBar(MiniPlayerState miniPlayerState, boolean extended, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1864172362);
        // miniPlayerState adds 32/16 and extended 256/128; bit 2 comes only from i.
        int changed = (composerImpl.changed(miniPlayerState) ? 32 : 16) | i | (composerImpl.changedBoolean(extended) ? 256 : 128);
        if (composerImpl.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            // Bottom inset of the navigation bars, in dp, as resolved on this pass.
            float navigationPadding = ModifierOps.paddingValues(AppUtils.observeView(composerImpl).navigationBars, composerImpl).bottom();
            float barSpacing = spacing;
            float barHeight = topInset;
            // 64 dp normally; extended adds another bar and the gap, 64 + 64 + 10 = 138 dp, the
            // same sum contentPanel uses for its height.
            if (extended) {
                barHeight += barHeight + barSpacing;
            }
            // offset = 64 - 56 = 8 dp, or 138 - 56 = 82 dp when extended.
            float offset = barHeight - bottomInset;
            // Example with a 24 dp navigation inset: 24 + 10 + 64 + 24 = 122 dp, or 24 + 10 + 138
            // + 24 = 196 dp when extended.
            float fadeHeight = navigationPadding + barSpacing + barHeight + 24.0F;
            // The layer block is rebuilt when offset changes, compared as a float, or when
            // miniPlayerState's flag shows a change (changed & 0x70 == 32).
            boolean invalid = composerImpl.changedFloat(offset) | ((changed & 0x70) == 32);
            Object remembered = composerImpl.rememberedValue();
            if (invalid || remembered == EmptyValues.EMPTY) {
                remembered = new BarOffsetLambda(offset, miniPlayerState, (byte) 6);
                composerImpl.updateRememberedValue(remembered);
            }
            ScopeBlock layerBlock = (ScopeBlock) remembered;
            Modifier2 layered = ThresholdFactory.graphicsLayer(ModifierCompanion.INSTANCE, layerBlock);
            // Bottom-anchored blur of height fadeHeight, drawn through the layered modifier.
            EdgeBlur.draw(ThreadHelper.Bottom, fadeHeight, layered, composerImpl, 54, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new DispatchFunction(miniPlayerState, extended, i, (byte) 4);
        }
    }

    /**
     * Top-start back button for the Library tab. It fades in while the pager shows Library, its
     * layer block combines pagerState, f2 and both visibility states, and pressing it runs
     * DispatchLambda4 with haptics and pagerState.
     */
    public static final void libraryTab(PagerState pagerState, float f2, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1604117437);
        // Only f2 is compared here (256/128); bits 2 and 16 come from i.
        int changed = (composerImpl.changedFloat(f2) ? 256 : 128) | i;
        if (composerImpl.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            // Target 1 while isShowing(Library) is true; the accentColor spec is the same one the
            // other top buttons use.
            ObservedState visibility = AnimationHelpers.animateFloat(pagerState.isShowing(AnchorEnum.Library) ? 1.0F : 0.0F, accentColor, "library_back", composerImpl, 3120);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = EmptyValues.EMPTY;
            if (remembered == empty) {
                // Built on the first pass only, holding that pass's pagerState and visibility.
                remembered = DerivedStateFactory.derivedStateOf(new TabVisibilityLambda(pagerState, visibility, (byte) 1));
                composerImpl.updateRememberedValue(remembered);
            }
            ObservedState derivedVisibility = (ObservedState) remembered;
            PressState pressState = GlassEffects.rememberPressState(composerImpl);
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.consume(TextComposables.localHaptics);
            boolean darkTheme = (Boolean) composerImpl.consume(GlassEffects.localDarkTheme);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            BoxAlignment topStart = Alignments.topStart;
            Modifier2 aligned = BoxAlign.INSTANCE.align(modifierCompanion, topStart);
            Modifier2 padded = Padding.edges(DelayUtils.insetsPadding(aligned, AppUtils.observeView(composerImpl).statusBars), 20.0F, 6.0F, 0.0F, 0.0F, 12);
            Object remembered1 = composerImpl.rememberedValue();
            if (remembered1 == empty) {
                // Click modifier over the derived visibility, kind 2, also built once.
                remembered1 = new TabVisibilityLambda(pagerState, derivedVisibility, (byte) 2);
                composerImpl.updateRememberedValue(remembered1);
            }
            Modifier2 visibleModifier = NavTreeKt.withOnClick(padded, (ClickAction) remembered1);
            // Rebuilt when f2 changed (bits 0x380 equal 256) or the visibility object changed, so
            // a new f2 reaches the layer block.
            boolean invalid = (changed & 0x380) == 256 | composerImpl.changed(visibility);
            Object remembered2 = composerImpl.rememberedValue();
            if (invalid || remembered2 == empty) {
                GraphicsLayerUpdater transform = new GraphicsLayerUpdater(pagerState, f2, visibility, derivedVisibility, (byte) 1);
                composerImpl.updateRememberedValue(transform);
                remembered2 = transform;
            }
            // Same 44 dp size as backButton, applied after the layer is attached.
            Modifier2 sized = Padding.size(ThresholdFactory.graphicsLayer(visibleModifier, (ScopeBlock) remembered2), 44.0F);
            Object remembered3 = composerImpl.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = new SemanticsLambda((byte) 16);
                composerImpl.updateRememberedValue(remembered3);
            }
            Modifier2 glass = GlassEffects.glassSurface(SemanticsModifiers.semantics(sized, (ScopeBlock) remembered3), RoundShape.CIRCLE, GlassRole.Key, pressState, 0L, null, null, composerImpl, 1573248, 24);
            boolean hapticsChanged = composerImpl.changedInstance(haptics);
            Object remembered4 = composerImpl.rememberedValue();
            if (hapticsChanged || remembered4 == empty) {
                // Only a new haptics instance rebuilds the press task; pagerState is captured at
                // build time.
                remembered4 = new DispatchLambda4(haptics, pagerState, (byte) 5);
                composerImpl.updateRememberedValue(remembered4);
            }
            Modifier2 pressable = GlassEffects.pressable(glass, pressState, darkTheme, false, (ClickAction) remembered4);
            LayoutPolicy policy = BoxLayouts.boxMeasurePolicy(Alignments.center, false);
            int compositeKey = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals = composerImpl.currentLocals();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, pressable);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, policy);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setLocalMap, locals);
            Integer key = compositeKey;
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setKeyHash, key);
            SharedHelpers.sendUnit(composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setModifier, materialized);
            // Same Back icon as backButton, but without an icon-level layer; only the outer
            // modifier chain carries one.
            IconViews.icon(IconType.Back, null, 18.0F, 0L, 0.0F, composerImpl, 390, 26);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // DispatchFunction3 kind 1 keeps pagerState, f2 and i; settingsButton, profileHeader
            // and listenTogetherButton use kinds 0, 2 and 3 of the same class.
            restartScope.updateBlock = new DispatchFunction3(pagerState, f2, i, (byte) 1);
        }
    }

    /**
     * Top-end Listen Together icon button for the Library tab. Tapping it flips a remembered
     * sheetOpen flag, and while that flag is true the Listen Together sheet is composed with the
     * current track.
     */
    public static final void listenTogetherButton(PagerState pagerState, float f2, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1495915672);
        int changed = (composerImpl.changedFloat(f2) ? 256 : 128) | i;
        if (composerImpl.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            // Same Library target as libraryTab but a separate animateFloat call with its own
            // label, so each button has its own animated state.
            ObservedState visibility = AnimationHelpers.animateFloat(pagerState.isShowing(AnchorEnum.Library) ? 1.0F : 0.0F, accentColor, "library_party", composerImpl, 3120);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = EmptyValues.EMPTY;
            if (remembered == empty) {
                remembered = DerivedStateFactory.derivedStateOf(new TabVisibilityLambda(pagerState, visibility, (byte) 5));
                composerImpl.updateRememberedValue(remembered);
            }
            ObservedState derivedVisibility = (ObservedState) remembered;
            Object remembered1 = composerImpl.rememberedValue();
            if (remembered1 == empty) {
                // sheetOpen starts false and is remembered for as long as this call stays in
                // composition; the button (kind 9) and the sheet's callback (kind 10) both act on
                // it through ToggleLambda.
                remembered1 = StateFactory.mutableState(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered1);
            }
            SettableValue sheetOpen = (SettableValue) remembered1;
            Object remembered2 = composerImpl.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = new ToggleLambda(sheetOpen, (byte) 9);
                composerImpl.updateRememberedValue(remembered2);
            }
            ClickAction onClick = (ClickAction) remembered2;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            BoxAlignment topEnd = Alignments.topEnd;
            Modifier2 aligned = BoxAlign.INSTANCE.align(modifierCompanion, topEnd);
            // Mirror of the left-side buttons: 6 dp top and 20 dp end padding below the status
            // bar.
            Modifier2 padded = Padding.edges(DelayUtils.insetsPadding(aligned, AppUtils.observeView(composerImpl).statusBars), 0.0F, 6.0F, 20.0F, 0.0F, 9);
            Object remembered3 = composerImpl.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = new TabVisibilityLambda(pagerState, derivedVisibility, (byte) 6);
                composerImpl.updateRememberedValue(remembered3);
            }
            Modifier2 visibleModifier = NavTreeKt.withOnClick(padded, (ClickAction) remembered3);
            // Same rebuild rule as libraryTab: a changed visibility object or an f2 flag of 256.
            boolean invalid = composerImpl.changed(visibility) | (changed & 0x380) == 256;
            Object remembered4 = composerImpl.rememberedValue();
            if (invalid || remembered4 == empty) {
                GraphicsLayerUpdater transform = new GraphicsLayerUpdater(pagerState, f2, visibility, derivedVisibility, (byte) 3);
                composerImpl.updateRememberedValue(transform);
                remembered4 = transform;
            }
            Modifier2 transformed = ThresholdFactory.graphicsLayer(visibleModifier, (ScopeBlock) remembered4);
            Button.iconButton(IconType.Listen, "Listen Together", onClick, transformed, 0.0F, 0.0F, false, false, null, null, composerImpl, 806879670, 432);
            // The two branches use distinct group keys, so opening and closing the sheet swaps
            // groups instead of reusing one.
            if ((Boolean) sheetOpen.getValue()) {
                composerImpl.startReplaceGroup(-241936031);
                // The player state is collected only inside this branch, so the subscription
                // exists only while the sheet is open.
                Track currentTrack = ((CurrentTrackHolder) BaseState.collectAsState(((AppContainer) composerImpl.consume(AppLocals.localAppContainer)).playerController.state, composerImpl).getValue()).currentTrack();
                Object remembered5 = composerImpl.rememberedValue();
                if (remembered5 == empty) {
                    remembered5 = new ToggleLambda(sheetOpen, (byte) 10);
                    composerImpl.updateRememberedValue(remembered5);
                }
                // ToggleLambda kind 10 over the same sheetOpen is handed to the sheet as its
                // callback.
                Sheets.listenTogetherSheet(currentTrack, (ClickAction) remembered5, composerImpl, 48);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-241635238);
                composerImpl.endGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new DispatchFunction3(pagerState, f2, i, (byte) 3);
        }
    }

    /**
     * Top-start bell button for the Profile tab. It fades in while the pager shows Profile, shows
     * a small dot once NotificationStore reports its listener ready, and opens the notifications
     * sheet by setting sheetOpen through SheetOpenLambda.
     */
    public static final void profileHeader(PagerState pagerState, float f2, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1016873414);
        int changed = i | (composerImpl.changedFloat(f2) ? 256 : 128);
        if (composerImpl.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            // Target 1 while isShowing(Profile); settingsButton animates the same target on the
            // opposite side.
            ObservedState visibility = AnimationHelpers.animateFloat(pagerState.isShowing(AnchorEnum.Profile) ? 1.0F : 0.0F, accentColor, "profile_logo", composerImpl, 3120);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = EmptyValues.EMPTY;
            if (remembered == empty) {
                remembered = DerivedStateFactory.derivedStateOf(new TabVisibilityLambda(pagerState, visibility, (byte) 3));
                composerImpl.updateRememberedValue(remembered);
            }
            ObservedState derivedVisibility = (ObservedState) remembered;
            PressState pressState = GlassEffects.rememberPressState(composerImpl);
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.consume(TextComposables.localHaptics);
            boolean darkTheme = (Boolean) composerImpl.consume(GlassEffects.localDarkTheme);
            Object remembered1 = composerImpl.rememberedValue();
            if (remembered1 == empty) {
                // Starts closed; SheetOpenLambda receives it for the press, and ToggleLambda kind
                // 8 is the sheet's callback.
                remembered1 = StateFactory.mutableState(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered1);
            }
            SettableValue sheetOpen = (SettableValue) remembered1;
            Context context = (Context) composerImpl.consume(AndroidLocals.localContext);
            // Collected with FALSE as the starting value, so the dot stays hidden until the flow
            // yields true.
            ObservedState listenerReady = BaseState.collectAsStateWith(NotificationStore.INSTANCE.getListenerReady(), Boolean.FALSE, composerImpl, 48);
            boolean contextChanged = composerImpl.changedInstance(context);
            Object remembered2 = composerImpl.rememberedValue();
            // ContextCheckJob is keyed on Unit, so it launches once per entry into
            // composition. A new context rebuilds the block but does not relaunch it.
            if (contextChanged || remembered2 == empty) {
                remembered2 = new ContextCheckJob(context, null, (byte) 1);
                composerImpl.updateRememberedValue(remembered2);
            }
            MathUtils.launchedEffect(composerImpl, (SuspendLambdaBase) remembered2, UnitValue.INSTANCE);
            BoxAlignment topStart = Alignments.topStart;
            BoxAlign boxAlign = BoxAlign.INSTANCE;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 aligned = boxAlign.align(modifierCompanion, topStart);
            Modifier2 padded = Padding.edges(DelayUtils.insetsPadding(aligned, AppUtils.observeView(composerImpl).statusBars), 20.0F, 6.0F, 0.0F, 0.0F, 12);
            Object remembered3 = composerImpl.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = new TabVisibilityLambda(pagerState, derivedVisibility, (byte) 4);
                composerImpl.updateRememberedValue(remembered3);
            }
            Modifier2 visibleModifier = NavTreeKt.withOnClick(padded, (ClickAction) remembered3);
            // An f2 flag of 256 or a new visibility object rebuilds the layer block, kind 2 here.
            boolean invalid = (changed & 0x380) == 256 | composerImpl.changed(visibility);
            Object remembered4 = composerImpl.rememberedValue();
            if (invalid || remembered4 == empty) {
                remembered4 = new GraphicsLayerUpdater(pagerState, f2, visibility, derivedVisibility, (byte) 2);
                composerImpl.updateRememberedValue(remembered4);
            }
            Modifier2 sized = Padding.size(ThresholdFactory.graphicsLayer(visibleModifier, (ScopeBlock) remembered4), 44.0F);
            Object remembered5 = composerImpl.rememberedValue();
            if (remembered5 == empty) {
                remembered5 = new SemanticsLambda((byte) 18);
                composerImpl.updateRememberedValue(remembered5);
            }
            Modifier2 withSemantics = SemanticsModifiers.semantics(sized, (ScopeBlock) remembered5);
            RoundShape circle = RoundShape.CIRCLE;
            Modifier2 glass = GlassEffects.glassSurface(withSemantics, circle, GlassRole.Key, pressState, 0L, null, null, composerImpl, 1573248, 24);
            boolean hapticsChanged = composerImpl.changedInstance(haptics);
            Object remembered6 = composerImpl.rememberedValue();
            if (hapticsChanged || remembered6 == empty) {
                // Rebuilt when the haptics instance changes; it carries sheetOpen so the press can
                // open the sheet.
                remembered6 = new SheetOpenLambda(haptics, sheetOpen, (byte) 1);
                composerImpl.updateRememberedValue(remembered6);
            }
            Modifier2 pressable = GlassEffects.pressable(glass, pressState, darkTheme, false, (ClickAction) remembered6);
            LayoutPolicy policy = BoxLayouts.boxMeasurePolicy(Alignments.center, false);
            int compositeKey = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals = composerImpl.currentLocals();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, pressable);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, policy);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setLocalMap, locals);
            Integer key = compositeKey;
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setKeyHash, key);
            SharedHelpers.sendUnit(composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setModifier, materialized);
            long iconColor = Color2.PRIMARY_TEXT;
            // 18 dp bell in PRIMARY_TEXT; the other icons in this file pass 0L for colour.
            IconViews.icon(IconType.Bell, null, 18.0F, iconColor, 0.0F, composerImpl, 390, 18);
            // The dot is a child of the bell's box, so it is placed against the 44 dp circle.
            if ((Boolean) listenerReady.getValue()) {
                composerImpl.startReplaceGroup(-1080760254);
                // A 6 dp square at the top end with 9 dp top and end padding, clipped to a circle
                // before the rectangle background, so the fill shows as a round dot.
                BoxLayouts.box(Modifiers.background(Modifiers.clip(Padding.size(Padding.edges(boxAlign.align(modifierCompanion, Alignments.topEnd), 0.0F, 9.0F, 9.0F, 0.0F, 9), 6.0F), circle),
                        ColorValue.fromArgb(4294942474L), RectShape.INSTANCE), composerImpl, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1080483486);
                composerImpl.endGroup(false);
            }
            // Closes the box node; the sheet below is composed as a sibling of the button, outside
            // its glass surface.
            composerImpl.endGroup(true);
            if ((Boolean) sheetOpen.getValue()) {
                composerImpl.startReplaceGroup(-1269349804);
                Object remembered7 = composerImpl.rememberedValue();
                if (remembered7 == empty) {
                    remembered7 = new ToggleLambda(sheetOpen, (byte) 8);
                    composerImpl.updateRememberedValue(remembered7);
                }
                // Composed only while sheetOpen is true; its replace-group key differs from the
                // closed branch's.
                Sheets.notificationsSheet((ClickAction) remembered7, composerImpl, 6);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1269238328);
                composerImpl.endGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new DispatchFunction3(pagerState, f2, i, (byte) 2);
        }
    }

    /**
     * Top-end Settings icon button for the Profile tab. It fades in on the same target as
     * profileHeader and runs OpenSettingsLambda over pagerState when clicked.
     */
    public static final void settingsButton(PagerState pagerState, float f2, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1713020307);
        int changed = (composerImpl.changedFloat(f2) ? 256 : 128) | i;
        if (composerImpl.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            ObservedState visibility = AnimationHelpers.animateFloat(pagerState.isShowing(AnchorEnum.Profile) ? 1.0F : 0.0F, accentColor, "profile_settings", composerImpl, 3120);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = EmptyValues.EMPTY;
            if (remembered == empty) {
                remembered = DerivedStateFactory.derivedStateOf(new TabVisibilityLambda(pagerState, visibility, (byte) 7));
                composerImpl.updateRememberedValue(remembered);
            }
            ObservedState derivedVisibility = (ObservedState) remembered;
            Object remembered1 = composerImpl.rememberedValue();
            if (remembered1 == empty) {
                // Built on the first pass only, with that pass's pagerState.
                remembered1 = new OpenSettingsLambda(pagerState, (byte) 5);
                composerImpl.updateRememberedValue(remembered1);
            }
            ClickAction clickAction = (ClickAction) remembered1;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            BoxAlignment topEnd = Alignments.topEnd;
            Modifier2 aligned = BoxAlign.INSTANCE.align(modifierCompanion, topEnd);
            Modifier2 padded = Padding.edges(DelayUtils.insetsPadding(aligned, AppUtils.observeView(composerImpl).statusBars), 0.0F, 6.0F, 20.0F, 0.0F, 9);
            Object remembered2 = composerImpl.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = new TabVisibilityLambda(pagerState, derivedVisibility, (byte) 0);
                composerImpl.updateRememberedValue(remembered2);
            }
            Modifier2 modifierWithOnClick = NavTreeKt.withOnClick(padded, (ClickAction) remembered2);
            // Kind 0 of GraphicsLayerUpdater, rebuilt like the others when visibility changes or
            // f2's flag is 256.
            boolean invalid = composerImpl.changed(visibility) | (changed & 0x380) == 256;
            Object remembered3 = composerImpl.rememberedValue();
            if (invalid || remembered3 == empty) {
                GraphicsLayerUpdater transform = new GraphicsLayerUpdater(pagerState, f2, visibility, derivedVisibility, (byte) 0);
                composerImpl.updateRememberedValue(transform);
                remembered3 = transform;
            }
            Modifier2 transformed = ThresholdFactory.graphicsLayer(modifierWithOnClick, (ScopeBlock) remembered3);
            Button.iconButton(IconType.Gear, "Settings", clickAction, transformed, 0.0F, 0.0F, false, false, null, null, composerImpl, 806879286, 432);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new DispatchFunction3(pagerState, f2, i, (byte) 0);
        }
    }

    /**
     * Holds the tab pager. It reads the theme, glass mode and backdrop, remembers a scope object,
     * and lays out TabPagerLambda over every AnchorEnum entry inside 5 dp padding.
     */
    public static final void mainContent(PagerState pagerState, Tint tint, boolean collapsed, Modifier2 modifier, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-362900381);
        // pagerState 4/2, tint 32/16, collapsed 256/128, modifier 2048/1024; navigationBar
        // forwards only pagerState's bits in i.
        int changed = i | (composerImpl.changed(pagerState) ? 4 : 2) | (composerImpl.changed(tint) ? 32 : 16) | (composerImpl.changedBoolean(collapsed) ? 256 : 128) | (composerImpl.changed(modifier) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the unchanged bits 2, 16, 128 and 1024; 1170 means all four
        // arguments are unchanged with bit 0 clear.
        if (composerImpl.shouldExecute(changed & 1, (changed & 0x493) != 1170)) {
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.consume(TextComposables.localHaptics);
            boolean darkTheme = (Boolean) composerImpl.consume(GlassEffects.localDarkTheme);
            // 1 only when the glass-mode local equals UiCapability.Liquid.
            int liquid = composerImpl.consume(GlassEffects.localGlassMode) == UiCapability.Liquid ? 1 : 0;
            DrawBehavior backdrop = (DrawBehavior) composerImpl.consume(GlassEffects.localBackdrop);
            Object remembered = composerImpl.rememberedValue();
            if (remembered == EmptyValues.EMPTY) {
                // Remembered once, so every pass uses the same scope.
                remembered = MathUtils.rememberScope(composerImpl);
                composerImpl.updateRememberedValue(remembered);
            }
            LayoutProvider layoutProvider = (LayoutProvider) remembered;
            EnumEntries tabs = AnchorEnum.ENTRIES;
            // Two tints reach the pager: the caller's tint and this remembered one.
            Tint contentTint = ComposeUtils.rememberTint(composerImpl);
            // The backdrop is only drawn in liquid mode on API 33 and above.
            boolean useBackdrop = liquid != 0 && backdrop != null && Build.VERSION.SDK_INT >= 33;
            // Example: liquid mode on API 32 makes useBackdrop false even with a backdrop present;
            // the backdrop itself is still passed along.
            ConstraintBox.layout(Padding.padAll(modifier, 5.0F), null, MathUtils.composableLambda(-611270343, new TabPagerLambda(tabs, pagerState, useBackdrop, contentTint, backdrop, tint, collapsed, layoutProvider, darkTheme, haptics), composerImpl),
                    composerImpl, 3072, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // ModeInvoker kind 1 keeps all four arguments and i for restarts.
            restartScope.updateBlock = new ModeInvoker(pagerState, tint, collapsed, modifier, i, (byte) 1);
        }
    }

    /**
     * Root of the main screen. The first pass builds the long-lived objects, and later passes
     * reread flows and rebuild only the tasks whose inputs changed. rememberedValue takes no key,
     * so the order of the remembered reads below must stay fixed.
     */
    public static final void MainScreen(int i, UiComposer composer) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-865017072);
        // No arguments besides i, so i alone decides; an i of 0 passes 0 and false.
        if (composerImpl.shouldExecute(i & 1, i != 0)) {
            AppContainer appContainer = (AppContainer) composerImpl.consume(AppLocals.localAppContainer);
            Configuration platformConfig = (Configuration) composerImpl.consume(PlatformLocals.localConfig);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = EmptyValues.EMPTY;
            if (remembered == empty) {
                // Seeded from the player session's current value on the first pass only; later
                // session changes do not recreate the pager.
                remembered = new PagerState(appContainer.playerController.session.current);
                composerImpl.updateRememberedValue(remembered);
            }
            PagerState pagerState = (PagerState) remembered;
            // playerSwipe uses the two configured specs; the other two swipe states are created
            // with null specs.
            SwipeAnimationState playerSwipe = Button.rememberSwipeState(primaryColor, secondaryColor, composerImpl, 0);
            SwipeAnimationState secondarySwipe = Button.rememberSwipeState(null, null, composerImpl, 15);
            SwipeAnimationState tertiarySwipe = Button.rememberSwipeState(null, null, composerImpl, 15);
            Object remembered1 = composerImpl.rememberedValue();
            if (remembered1 == empty) {
                // One nullable value and four flags follow. settableValue feeds the back
                // ActionTask; settableValue2 and settableValue3 go into ChartController's
                // DispatchLambda2; settableValue4 feeds its ToggleLambda and the back handling;
                // settableValue5 reaches only MainScreenContent, which receives the others too.
                remembered1 = StateFactory.mutableState(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered1);
            }
            SettableValue settableValue = (SettableValue) remembered1;
            Object remembered2 = composerImpl.rememberedValue();
            if (remembered2 == empty) {
                // The only one that starts as null rather than FALSE.
                remembered2 = StateFactory.mutableState(null);
                composerImpl.updateRememberedValue(remembered2);
            }
            SettableValue settableValue2 = (SettableValue) remembered2;
            Object remembered3 = composerImpl.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = StateFactory.mutableState(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered3);
            }
            SettableValue settableValue3 = (SettableValue) remembered3;
            Object remembered4 = composerImpl.rememberedValue();
            if (remembered4 == empty) {
                remembered4 = StateFactory.mutableState(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered4);
            }
            SettableValue settableValue4 = (SettableValue) remembered4;
            Object remembered5 = composerImpl.rememberedValue();
            if (remembered5 == empty) {
                remembered5 = StateFactory.mutableState(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered5);
            }
            SettableValue settableValue5 = (SettableValue) remembered5;
            Object remembered6 = composerImpl.rememberedValue();
            if (remembered6 == empty) {
                // A scope shared by the three objects built next.
                remembered6 = MathUtils.rememberScope(composerImpl);
                composerImpl.updateRememberedValue(remembered6);
            }
            LayoutProvider layoutProvider = (LayoutProvider) remembered6;
            Context context = (Context) composerImpl.consume(AndroidLocals.localContext);
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.consume(TextComposables.localHaptics);
            Object remembered7 = composerImpl.rememberedValue();
            if (remembered7 == empty) {
                // Built once, so later context or haptics instances do not reach it; only its
                // backAction field is refreshed on each executed pass.
                remembered7 = new OfflineStorageManager(context, layoutProvider, appContainer.downloadManager, haptics);
                composerImpl.updateRememberedValue(remembered7);
            }
            OfflineStorageManager offlineStorageManager = (OfflineStorageManager) remembered7;
            Object remembered8 = composerImpl.rememberedValue();
            if (remembered8 == empty) {
                // Also built once, on the shared scope, with the first pass's haptics.
                remembered8 = new EffectsController(layoutProvider, haptics);
                composerImpl.updateRememberedValue(remembered8);
            }
            EffectsController effectsController = (EffectsController) remembered8;
            Object remembered9 = composerImpl.rememberedValue();
            if (remembered9 == empty) {
                // Built once with the container's media store, track DAO and the container itself.
                remembered9 = new PlayerStateHolder(layoutProvider, appContainer.mediaStore, appContainer.trackDao, appContainer);
                composerImpl.updateRememberedValue(remembered9);
            }
            PlayerStateHolder playerStateHolder = (PlayerStateHolder) remembered9;
            // The back action closes over playerSwipe, tertiarySwipe and settableValue; only the
            // two swipes are checked, because settableValue is the same remembered object on every
            // pass.
            boolean swipesChanged = composerImpl.changed(playerSwipe) | composerImpl.changed(tertiarySwipe);
            Object remembered10 = composerImpl.rememberedValue();
            if (swipesChanged || remembered10 == empty) {
                remembered10 = new ActionTask(playerSwipe, tertiarySwipe, settableValue, (byte) 3);
                composerImpl.updateRememberedValue(remembered10);
            }
            ClickAction backAction = (ClickAction) remembered10;
            // Assigned on every executed pass, so the once-built manager holds the most recently
            // built back action.
            offlineStorageManager.backAction = backAction;
            Object remembered11 = composerImpl.rememberedValue();
            if (remembered11 == empty) {
                // Built once and later provided through defaultShape; it receives a fresh
                // MessageQueue and two callbacks over the swipe states and flags.
                remembered11 = new ChartController(appContainer, pagerState, playerSwipe, secondarySwipe, new MessageQueue(), offlineStorageManager, playerStateHolder,
                        new DispatchLambda2(playerSwipe, secondarySwipe, settableValue2, settableValue3, (byte) 19), new ToggleLambda(settableValue4, (byte) 4));
                composerImpl.updateRememberedValue(remembered11);
            }
            ChartController chartController = (ChartController) remembered11;
            PlayerController playerController = appContainer.playerController;
            UpdateManager updateManager = appContainer.updateManager;
            // The effects below read isActive from this state.
            SettableValue trackState = BaseState.collectAsState(playerController.state, composerImpl);
            boolean darkTheme = (Boolean) composerImpl.consume(GlassEffects.localDarkTheme);
            CompositionKey densityKey = DensityLocals.localDensity;
            // Density is consumed twice: this converter goes to MainScreenContent, and the second
            // one sizes MiniPlayerState.
            PixelConverter pixelConverter = (PixelConverter) composerImpl.consume(densityKey);
            Object remembered13 = composerImpl.rememberedValue();
            if (remembered13 == empty) {
                remembered13 = MathUtils.rememberScope(composerImpl);
                composerImpl.updateRememberedValue(remembered13);
            }
            LayoutProvider playerScope = (LayoutProvider) remembered13;
            PixelConverter pixelConverter2 = (PixelConverter) composerImpl.consume(densityKey);
            boolean darkChanged = composerImpl.changedBoolean(darkTheme);
            Object remembered14 = composerImpl.rememberedValue();
            // A theme flip builds a new MiniPlayerState from 28 dp and 56 dp converted to pixels,
            // and blocks in miniPlayerBar and navigationBar that key on its flag are rebuilt too;
            // a density change alone does not rebuild it.
            if (darkChanged || remembered14 == empty) {
                remembered14 = new MiniPlayerState(playerScope, darkTheme, pixelConverter2.dpToPx(28.0F), pixelConverter2.dpToPx(56.0F));
                composerImpl.updateRememberedValue(remembered14);
            }
            MiniPlayerState miniPlayerState = (MiniPlayerState) remembered14;
            Object remembered15 = composerImpl.rememberedValue();
            if (remembered15 == empty) {
                // Built once from playerSwipe and the controller's tabState; StatusBarLambda below
                // reads it.
                remembered15 = new PillLayout(playerSwipe, chartController.tabState);
                composerImpl.updateRememberedValue(remembered15);
            }
            PillLayout pillLayout = (PillLayout) remembered15;
            boolean lightStatusBar = !darkTheme;
            View view = (View) composerImpl.consume(AndroidLocals.localView);
            boolean viewChanged = composerImpl.changedInstance(view) | composerImpl.changed(playerSwipe) | composerImpl.changedBoolean(lightStatusBar);
            Object remembered16 = composerImpl.rememberedValue();
            if (viewChanged || remembered16 == empty) {
                // Rebuilt when the view, playerSwipe or the light flag changes, then handed to
                // sideEffect on this pass.
                remembered16 = new StatusBarLambda(pillLayout, view, playerSwipe, lightStatusBar);
                composerImpl.updateRememberedValue(remembered16);
            }
            MathUtils.sideEffect((ClickAction) remembered16, composerImpl);
            // Five flows are collected up front; each feeds either a keyed task below or the back
            // check and the shield overlay.
            SettableValue overlayShown = BaseState.collectAsState(updateManager.getBusy(), composerImpl);
            SettableValue maintenanceMessage = BaseState.collectAsState(FirebaseBridge.INSTANCE.getMaintenanceMessage(), composerImpl);
            SettableValue verified = BaseState.collectAsState(ShieldState.verifiedFlow, composerImpl);
            SettableValue shieldStatus = BaseState.collectAsState(ShieldState.certConfigFlow, composerImpl);
            SettableValue updateStatus = BaseState.collectAsState(updateManager.getState(), composerImpl);
            // Only a ReadyToInstall status carries a message; every other status maps to null.
            UpdateViewState status = (UpdateViewState) updateStatus.getValue();
            UpdateViewState.ReadyToInstall updateReady;
            if (status instanceof UpdateViewState.ReadyToInstall) {
                updateReady = (UpdateViewState.ReadyToInstall) status;
            } else {
                updateReady = null;
            }
            String updateMessage;
            if (updateReady != null) {
                updateMessage = updateReady.getRelease().version.label;
            } else {
                updateMessage = null;
            }
            boolean updateChanged = composerImpl.changed(updateMessage) | composerImpl.changed(playerSwipe);
            Object remembered17 = composerImpl.rememberedValue();
            if (updateChanged || remembered17 == empty) {
                remembered17 = new MediaTask2(updateMessage, playerSwipe, offlineStorageManager, null);
                composerImpl.updateRememberedValue(remembered17);
            }
            // This is keyed on the message, so a new message, or the status leaving ReadyToInstall
            // (null), relaunches the task.
            MathUtils.launchedEffect(composerImpl, (SuspendLambdaBase) remembered17, updateMessage);
            // The maintenance task is keyed on the message text: a new or cleared message
            // relaunches it, while the same text arriving again does not.
            String maintenanceText = (String) maintenanceMessage.getValue();
            boolean maintenanceChanged = composerImpl.changed(maintenanceMessage);
            Object remembered18 = composerImpl.rememberedValue();
            if (maintenanceChanged || remembered18 == empty) {
                remembered18 = new MessageWatchTask(maintenanceMessage, offlineStorageManager, null);
                composerImpl.updateRememberedValue(remembered18);
            }
            MathUtils.launchedEffect(composerImpl, (SuspendLambdaBase) remembered18, maintenanceText);
            Boolean isVerified = (Boolean) verified.getValue();
            // Rebuilt on a new verified state or container, but relaunched only when the Boolean
            // value flips.
            boolean verifiedChanged = composerImpl.changed(verified) | composerImpl.changedInstance(appContainer);
            Object remembered19 = composerImpl.rememberedValue();
            if (verifiedChanged || remembered19 == empty) {
                remembered19 = new ImportLambda(appContainer, offlineStorageManager, verified, null, (byte) 0);
                composerImpl.updateRememberedValue(remembered19);
            }
            MathUtils.launchedEffect(composerImpl, (SuspendLambdaBase) remembered19, isVerified);
            // renderPager runs here with i = 6, between the verification task and the
            // import-session task; moving it shifts every remembered slot that follows.
            renderPager(chartController, composerImpl, 6);
            SettableValue sessionState = BaseState.collectAsState(appContainer.getArtistArt().getPlaylistState(), composerImpl);
            PlaylistImportState session = (PlaylistImportState) sessionState.getValue();
            boolean sessionChanged = composerImpl.changed(sessionState) | composerImpl.changedInstance(appContainer);
            Object remembered20 = composerImpl.rememberedValue();
            if (sessionChanged || remembered20 == empty) {
                ImportLambda task = new ImportLambda(appContainer, offlineStorageManager, sessionState, null, (byte) 1);
                composerImpl.updateRememberedValue(task);
                remembered20 = task;
            }
            // The session task shares ImportLambda's shape (variant 1) and relaunches on each
            // new session value.
            MathUtils.launchedEffect(composerImpl, (SuspendLambdaBase) remembered20, session);
            // Keyed on the automix flag, so turning automix on or off relaunches the watcher; it
            // reuses MessageWatchTask with the manager as the first argument.
            SettableValue automix = BaseState.collectAsState(AutomixState.active, composerImpl);
            Boolean automixActive = (Boolean) automix.getValue();
            boolean automixChanged = composerImpl.changed(automix);
            Object remembered21 = composerImpl.rememberedValue();
            if (automixChanged || remembered21 == empty) {
                remembered21 = new MessageWatchTask(offlineStorageManager, automix, null);
                composerImpl.updateRememberedValue(remembered21);
            }
            MathUtils.launchedEffect(composerImpl, (SuspendLambdaBase) remembered21, automixActive);
            Object remembered22 = composerImpl.rememberedValue();
            if (remembered22 == empty) {
                // Keyed on Unit: this collector and the binder below launch once when MainScreen
                // enters composition and are not rebuilt afterwards.
                remembered22 = new FlowCollectCoroutine(offlineStorageManager, null, (byte) 1);
                composerImpl.updateRememberedValue(remembered22);
            }
            SuspendLambdaBase collectBlock = (SuspendLambdaBase) remembered22;
            UnitValue unit = UnitValue.INSTANCE;
            MathUtils.launchedEffect(composerImpl, collectBlock, unit);
            Object remembered23 = composerImpl.rememberedValue();
            if (remembered23 == empty) {
                remembered23 = new ControllerBindTask(effectsController, offlineStorageManager, null, (byte) 27);
                composerImpl.updateRememberedValue(remembered23);
            }
            MathUtils.launchedEffect(composerImpl, (SuspendLambdaBase) remembered23, unit);
            // Relaunched each time isActive flips; rebuilt on a new track state or player swipe.
            Boolean hasTrack = ((CurrentTrackHolder) trackState.getValue()).isActive();
            boolean trackChanged = composerImpl.changed(trackState) | composerImpl.changed(playerSwipe);
            Object remembered24 = composerImpl.rememberedValue();
            if (trackChanged || remembered24 == empty) {
                remembered24 = new MediaTask(playerSwipe, trackState, null, (byte) 17);
                composerImpl.updateRememberedValue(remembered24);
            }
            MathUtils.launchedEffect(composerImpl, (SuspendLambdaBase) remembered24, hasTrack);
            SettableValue nowPlayingAsked = BaseState.collectAsState(MainActivity.NowPlayingAsked, composerImpl);
            Boolean nowPlaying = (Boolean) nowPlayingAsked.getValue();
            Boolean hasTrack2 = ((CurrentTrackHolder) trackState.getValue()).isActive();
            boolean nowPlayingChanged = composerImpl.changed(nowPlayingAsked) | composerImpl.changed(trackState) | composerImpl.changed(playerSwipe);
            Object remembered25 = composerImpl.rememberedValue();
            if (nowPlayingChanged || remembered25 == empty) {
                remembered25 = new NowPlayingTask(playerSwipe, nowPlayingAsked, trackState, null, (byte) 1);
                composerImpl.updateRememberedValue(remembered25);
            }
            // Keyed on the pair. Example: nowPlaying is true while no track is active, then a
            // track starts; hasTrack2 flips, so the task relaunches with both values.
            MathUtils.launchedEffectPair(nowPlaying, hasTrack2, (SuspendLambdaBase) remembered25, composerImpl);
            Object remembered26 = composerImpl.rememberedValue();
            if (remembered26 == empty) {
                remembered26 = StateFactory.mutableState(Boolean.FALSE);
                composerImpl.updateRememberedValue(remembered26);
            }
            // Starts false and is handed both to the recognize task and to MainScreenContent.
            SettableValue recognizeOpen = (SettableValue) remembered26;
            ObservedState recognizeAsked = BaseState.collectAsState(MainActivity.RecognizeAsked, composerImpl);
            Boolean recognize = (Boolean) recognizeAsked.getValue();
            boolean recognizeChanged = composerImpl.changed(recognizeAsked);
            Object remembered27 = composerImpl.rememberedValue();
            if (recognizeChanged || remembered27 == empty) {
                remembered27 = new MediaTask(recognizeAsked, recognizeOpen, null, (byte) 18);
                composerImpl.updateRememberedValue(remembered27);
            }
            MathUtils.launchedEffect(composerImpl, (SuspendLambdaBase) remembered27, recognize);
            ObservedState searchAsked = BaseState.collectAsState(MainActivity.SearchAsked, composerImpl);
            // Keyed on the query string, so the same query twice in a row does not relaunch the
            // task.
            String query = (String) searchAsked.getValue();
            boolean searchChanged = composerImpl.changed(searchAsked) | composerImpl.changed(playerSwipe);
            Object remembered28 = composerImpl.rememberedValue();
            if (searchChanged || remembered28 == empty) {
                MediaTask2 action = new MediaTask2(playerSwipe, pagerState, searchAsked, null, (byte) 10);
                composerImpl.updateRememberedValue(action);
                remembered28 = action;
            }
            MathUtils.launchedEffect(composerImpl, (SuspendLambdaBase) remembered28, query);
            SettableValue playAsked = BaseState.collectAsState(MainActivity.PlayAsked, composerImpl);
            // Keyed on the play target; EffectLambda also receives the ChartController and the
            // pager.
            AccountTarget playTarget = (AccountTarget) playAsked.getValue();
            boolean playChanged = composerImpl.changed(playAsked) | composerImpl.changedInstance(appContainer) | composerImpl.changed(playerSwipe);
            Object remembered29 = composerImpl.rememberedValue();
            if (playChanged || remembered29 == empty) {
                EffectLambda effect = new EffectLambda(appContainer, chartController, playerSwipe, pagerState, playAsked, null);
                composerImpl.updateRememberedValue(effect);
                remembered29 = effect;
            }
            MathUtils.launchedEffect(composerImpl, (SuspendLambdaBase) remembered29, playTarget);
            // Reads the last back-stack entry, so it assumes at least one entry; a change of the
            // top route relaunches the task below.
            Route route = ((BackStackEntry) ListUtils.last(pagerState.backStack())).route;
            // The route task is rebuilt on a new MiniPlayerState or container, not on route
            // changes; the route key alone relaunches it.
            boolean routeChanged = composerImpl.changed(miniPlayerState) | composerImpl.changedInstance(appContainer);
            Object remembered30 = composerImpl.rememberedValue();
            if (routeChanged || remembered30 == empty) {
                MediaTask2 action = new MediaTask2(miniPlayerState, appContainer, pagerState, null, (byte) 11);
                composerImpl.updateRememberedValue(action);
                remembered30 = action;
            }
            MathUtils.launchedEffect(composerImpl, (SuspendLambdaBase) remembered30, route);
            // System back is intercepted while an overlay, sheet or nested page is open, or away from the Listen tab.
            boolean interceptBack = (Boolean) overlayShown.getValue() || (Boolean) settableValue4.getValue() || tertiarySwipe.isOpen() || secondarySwipe.isOpen() || playerSwipe.isOpen()
                    || pagerState.backStack().size() > 1 || pagerState.currentTab() != AnchorEnum.Listen;
            // The handler is rebuilt when any input it closes over changes, except settableValue4
            // and pagerState, which are the same remembered objects on every pass.
            boolean backChanged = composerImpl.changed(overlayShown) | composerImpl.changedInstance(appContainer) | composerImpl.changed(tertiarySwipe) | composerImpl.changed(secondarySwipe) | composerImpl.changed(playerSwipe);
            Object remembered31 = composerImpl.rememberedValue();
            if (backChanged || remembered31 == empty) {
                CoroutineNode onBack = new CoroutineNode(appContainer, tertiarySwipe, secondarySwipe, playerSwipe, pagerState, overlayShown, settableValue4);
                composerImpl.updateRememberedValue(onBack);
                remembered31 = onBack;
            }
            // Example: on the Listen tab with one back-stack entry, every swipe closed, no overlay
            // and settableValue4 false, interceptBack is false.
            MathUtils.backHandler(interceptBack, (ClickAction) remembered31, composerImpl, 0, 0);
            // The nav tree's rows (NavTreeKt.DrawRowItem: the Library's account playlists) open their pages on the
            // pager, which they read under SharedScopes.current.
            composerImpl.startProvider(SharedScopes.current, new SharedScope(new DrawContext(null), pagerState));
            // ChartController is provided under defaultShape around the whole content lambda,
            // which captures the shared states built above.
            Button.provideLocal(defaultShape.provide(chartController),
                    MathUtils.composableLambda(2033108944,
                    new MainScreenContent(pixelConverter, playerSwipe, lightStatusBar, offlineStorageManager, effectsController, playerStateHolder, appContainer, pillLayout, secondarySwipe, settableValue2, settableValue3, tertiarySwipe, settableValue, pagerState, chartController, miniPlayerState, overlayShown, trackState, settableValue5, settableValue4, recognizeOpen,
                    updateStatus), composerImpl), composerImpl, 56);
            // Closes the provider opened by startProvider; it must follow the content so the
            // shared scope covers it.
            composerImpl.endProviders();
            // While the shield's alert stands, its blocking notice lies over everything above.
            if ((Boolean) verified.getValue()) {
                composerImpl.startReplaceGroup(-1);
                // The overlay is composed after the content and receives the status's alert
                // message; a null or blank message leaves out the message box.
                tamperScreen(0, composerImpl, ((ShieldStatus) shieldStatus.getValue()).getAlertMessage());
                composerImpl.endGroup(false);
            } else {
                // Distinct keys -1 and -2 keep the overlay and its absence in separate groups.
                composerImpl.startReplaceGroup(-2);
                composerImpl.endGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Only i needs capturing for the restart.
            restartScope.updateBlock = new IntRestartLambda(i, (byte) 1);
        }
    }

    /**
     * Bottom glass bar hosting the tab pager and the current tab's icon. Its sizing comes from a
     * wrapper built from two DpOffsets and a gesture lambda, and while the mini player is expanded
     * the bar also gains semantics and becomes pressable.
     */
    public static final void navigationBar(PagerState pagerState, MiniPlayerState miniPlayerState, float f2, UiComposer composer, int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1445217877);
        // pagerState 4/2, miniPlayerState 32/16, f2 256/128, so 0x93 checks exactly the three
        // unchanged bits plus bit 0.
        int changed = (composerImpl.changed(pagerState) ? 4 : 2) | i | (composerImpl.changed(miniPlayerState) ? 32 : 16) | (composerImpl.changedFloat(f2) ? 256 : 128);
        if (composerImpl.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            PressState pressState = GlassEffects.rememberPressState(composerImpl);
            boolean darkTheme = (Boolean) composerImpl.consume(GlassEffects.localDarkTheme);
            int liquid = composerImpl.consume(GlassEffects.localGlassMode) == UiCapability.Liquid ? 1 : 0;
            Tint tint = ComposeUtils.rememberTint(composerImpl);
            // miniBits isolates miniPlayerState's flag; 32 means it changed, which rebuilds each
            // block below that closes over it.
            int miniBits = changed & 0x70;
            int miniChanged = miniBits == 32 ? 1 : 0;
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = EmptyValues.EMPTY;
            if (miniChanged != 0 || remembered == empty) {
                remembered = new NavBarGestureLambda(miniPlayerState, (byte) 1);
                composerImpl.updateRememberedValue(remembered);
            }
            ClickAction clickAction = (ClickAction) remembered;
            float barHeight = topInset;
            // Example with f2 = 200: the first DpOffset carries 200 by 64 and the second 56 by 56,
            // and both reach TaggedWrapper with the kind 1 gesture lambda.
            DpOffset dpOffset = new DpOffset(0.0F, 0.0F, f2, barHeight, (byte) 0);
            float expandedSize = bottomInset;
            DpOffset dpOffset2 = new DpOffset(0.0F, 0.0F, expandedSize, expandedSize, (byte) 0);
            TaggedWrapper wrapper = new TaggedWrapper(clickAction, dpOffset, dpOffset2, (byte) 10);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 base = ModifierChains.attach(modifierCompanion, wrapper);
            // expanded is read in two separate branches, so each one decides its own replace
            // group.
            ParcelableState expandedState = miniPlayerState.expanded;
            ParcelableState expandedState2 = miniPlayerState.expanded;
            Modifier2 semanticsModifier;
            if ((Boolean) expandedState.getValue()) {
                composerImpl.startReplaceGroup(-1579926300);
                // The semantics block depends only on pagerState, so it rebuilds when pagerState's
                // changed bit (4) is set.
                int pagerChanged = (changed & 0xe) == 4 ? 1 : 0;
                Object remembered1 = composerImpl.rememberedValue();
                if (pagerChanged != 0 || remembered1 == empty) {
                    remembered1 = new TaggedFunction3(pagerState, (byte) 20);
                    composerImpl.updateRememberedValue(remembered1);
                }
                semanticsModifier = SemanticsModifiers.semantics(modifierCompanion, (ScopeBlock) remembered1);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1579923341);
                composerImpl.endGroup(false);
                semanticsModifier = modifierCompanion;
            }
            Modifier2 combined = base.then(semanticsModifier);
            RoundShape circle = RoundShape.CIRCLE;
            // The remembered tint reaches the glass only in liquid mode; otherwise null is passed.
            Tint glassTint = liquid != 0 ? tint : null;
            // Control role, unlike the Key role of the top buttons.
            Modifier2 glass = GlassEffects.glassSurface(combined, circle, GlassRole.Control, pressState, 0L, glassTint, null, composerImpl, 384, 40);
            int miniChanged1 = miniBits == 32 ? 1 : 0;
            Object remembered2 = composerImpl.rememberedValue();
            if (miniChanged1 != 0 || remembered2 == empty) {
                remembered2 = new BarLayerLambda(miniPlayerState, (byte) 0);
                composerImpl.updateRememberedValue(remembered2);
            }
            // The kind 0 layer sits on the glass of the whole bar; kinds 1 and 2 below go to the
            // pager and the icon.
            Modifier2 layered = ThresholdFactory.graphicsLayer(glass, (ScopeBlock) remembered2);
            Modifier2 pressModifier;
            if ((Boolean) expandedState2.getValue()) {
                composerImpl.startReplaceGroup(-1579910760);
                int miniChanged2 = miniBits == 32 ? 1 : 0;
                Object remembered3 = composerImpl.rememberedValue();
                if (miniChanged2 != 0 || remembered3 == empty) {
                    remembered3 = new NavBarGestureLambda(miniPlayerState, (byte) 2);
                    composerImpl.updateRememberedValue(remembered3);
                }
                // Pressable only while expanded; when collapsed the modifier is the bare
                // companion, and the pager below receives collapsed = true.
                pressModifier = GlassEffects.pressable(modifierCompanion, pressState, darkTheme, false, (ClickAction) remembered3);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1579909165);
                composerImpl.endGroup(false);
                pressModifier = modifierCompanion;
            }
            Modifier2 barModifier = layered.then(pressModifier);
            // Children align top start unless they set their own alignment, as both children here
            // do.
            LayoutPolicy policy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);
            int compositeKey = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals = composerImpl.currentLocals();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, barModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, policy);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setLocalMap, locals);
            Integer key = compositeKey;
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setKeyHash, key);
            SharedHelpers.sendUnit(composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setModifier, materialized);
            boolean collapsed = !(Boolean) expandedState2.getValue();
            // Pager area: fills the height, then width f2 and height 64, aligned to the centre of
            // the start edge.
            Modifier2 pagerSize = Padding.height(Padding.width(Padding.fillMaxHeight(), f2), barHeight);
            BoxAlignment centerStart = Alignments.centerStart;
            BoxAlign boxAlign = BoxAlign.INSTANCE;
            Modifier2 pagerAligned = boxAlign.align(pagerSize, centerStart);
            int miniChanged3 = miniBits == 32 ? 1 : 0;
            Object remembered4 = composerImpl.rememberedValue();
            if (miniChanged3 != 0 || remembered4 == empty) {
                remembered4 = new BarLayerLambda(miniPlayerState, (byte) 1);
                composerImpl.updateRememberedValue(remembered4);
            }
            // changed & 0xe forwards only pagerState's flags, leaving mainContent to compare tint,
            // collapsed and its modifier itself.
            mainContent(pagerState, tint, collapsed, ThresholdFactory.graphicsLayer(pagerAligned, (ScopeBlock) remembered4), composerImpl, changed & 0xe);
            // The icon follows the current tab through tabIcon and is drawn at 21 dp in the centre
            // of the box, over the pager.
            IconType icon = tabIcon(pagerState.currentTab());
            Modifier2 iconAligned = boxAlign.align(modifierCompanion, Alignments.center);
            int miniChanged4 = miniBits == 32 ? 1 : 0;
            Object remembered5 = composerImpl.rememberedValue();
            if (miniChanged4 != 0 || remembered5 == empty) {
                remembered5 = new BarLayerLambda(miniPlayerState, (byte) 2);
                composerImpl.updateRememberedValue(remembered5);
            }
            IconViews.icon(icon, ThresholdFactory.graphicsLayer(iconAligned, (ScopeBlock) remembered5), 21.0F, 0L, 0.0F, composerImpl, 384, 24);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // NavBarRestartLambda captures pagerState, miniPlayerState, f2 and i.
            restartScope.updateBlock = new NavBarRestartLambda(pagerState, miniPlayerState, f2, i);
        }
    }

    /**
     * Full-screen block shown while MainScreen's shield flag is set. It draws a 94% black scrim
     * that takes pointer input, a card with three fixed texts, an optional alert message box, and
     * two pill buttons, Official App and Exit App, each running a SupportActionHandler on the
     * context.
     */
    public static final void tamperScreen(int i, UiComposer composer, String str) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(2080721561);
        // Only str is tracked, 4/2; mask 3 checks bit 0 and the unchanged bit, so only 2 allows
        // skipping.
        int changed = i | (composerImpl.changed(str) ? 4 : 2);
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Context context = (Context) composerImpl.consume(AndroidLocals.localContext);
            boolean contextChanged = composerImpl.changedInstance(context);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = EmptyValues.EMPTY;
            if (contextChanged || remembered == empty) {
                // SupportActionHandler kinds 15, 16 and 17 are built for the back handler,
                // Official App and Exit App, and each is rebuilt when the context instance
                // changes.
                remembered = new SupportActionHandler(context, (byte) 15);
                composerImpl.updateRememberedValue(remembered);
            }
            // Passes false as the first argument, unlike MainScreen's computed intercept flag.
            MathUtils.backHandler(false, (ClickAction) remembered, composerImpl, 0, 1);
            FillModifier fillSize = Padding.FILL_SIZE;
            long scrimColor = ColorValue.withAlpha(0.94F, ColorValue.BLACK);
            RectShape rectangle = RectShape.INSTANCE;
            Modifier2 scrim = Modifiers.background(fillSize, scrimColor, rectangle);
            Object remembered1 = composerImpl.rememberedValue();
            if (remembered1 == empty) {
                // consumeAll is stored once, so pointerInput keeps the same handler object, and
                // its Unit key keeps the input block from restarting.
                remembered1 = PointerHandlers.consumeAll;
                composerImpl.updateRememberedValue(remembered1);
            }
            // Touches are swallowed so nothing underneath the shield is reachable.
            PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) remembered1;
            // The 24 dp padding keeps the card off the screen edges.
            Modifier2 blocking = Padding.padAll(PointerModifiers.pointerInput(scrim, UnitValue.INSTANCE, pointerInputEventHandler), 24.0F);
            // The outer box centres the card.
            LayoutPolicy policy = BoxLayouts.boxMeasurePolicy(Alignments.center, false);
            int compositeKey = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals = composerImpl.currentLocals();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, blocking);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            ClickAction constructor = ComposeViewNode.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setPolicy = NodeKeys.setMeasurePolicy;
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, policy);
            NodeSetter setLocals = NodeKeys.setLocalMap;
            SharedHelpers.sendIfChanged(composerImpl, setLocals, locals);
            Integer key = compositeKey;
            NodeSetter setKey = NodeKeys.setKeyHash;
            SharedHelpers.sendIfChanged(composerImpl, setKey, key);
            SharedHelpers.sendUnit(composerImpl);
            NodeSetter setModifier = NodeKeys.setModifier;
            SharedHelpers.sendIfChanged(composerImpl, setModifier, materialized);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Card: full width, clipped with 28 dp corners, an opaque fill and 24 dp inner
            // padding.
            Modifier2 card = Padding.padAll(Modifiers.background(Modifiers.clip(Padding.fillMaxWidth(modifierCompanion, 1.0F), new CornerShape(28.0F)), ColorValue.fromArgb(4279504915L), rectangle), 24.0F);
            HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
            // The column spaces its children 14 dp apart and centres them horizontally.
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangement.spacedBy(14.0F), centerHorizontally, composerImpl, 54);
            int compositeKey1 = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals1 = composerImpl.currentLocals();
            Modifier2 materialized1 = BitmapDecoder.materialize(composerImpl, card);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, columnPolicy);
            SharedHelpers.sendIfChanged(composerImpl, setLocals, locals1);
            // From this node on, the key hash goes through NodeHelpers.setCompositeKey instead of
            // the separate key and unit sends used for the outer box.
            NodeHelpers.setCompositeKey(compositeKey1, composerImpl, setKey, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, materialized1);
            Text.text("Security Shield Alert",
                    TextStyle3.copy(TextStyles.label, ColorValue.fromArgb(4294929259L), 0L, FontWeights.EMPHASIS, null, null, null, 0L, null, 0, 0L, 0, 16777210), null,
                    0L, null, 0, composerImpl, 6, 124);
            Text.text("Modified or Tampered App Blocked",
                    TextStyle3.copy(TextStyles.title, Color2.PRIMARY_TEXT, 0L, null, null, null, null, 0L, null, 0, 0L, 0, 16777214), null, 0L, new TextAlignValue(3),
                    0, composerImpl, 6, 108);
            Text.text("This copy of Aether failed runtime integrity verification and cannot run. Installing modified or re-signed builds puts your device and library at risk.",
                    TextStyle3.copy(TextStyles.body, Color2.SECONDARY_TEXT, 0L, null, null, null, null, 0L, null, 0, 0L, 0, 16777214), null, 0L, new TextAlignValue(3),
                    0, composerImpl, 6, 108);
            // Example: null, "" and "   " leave out the box; any message with a visible character
            // shows it.
            if (str != null && !StringOpsKt.isBlank(str)) {
                composerImpl.startReplaceGroup(-830466202);
                // Message box: full width, 14 dp corners, a 12% alpha tinted fill and 12 dp
                // padding.
                Modifier2 messageBox = Padding.padAll(Modifiers.background(Modifiers.clip(Padding.fillMaxWidth(modifierCompanion, 1.0F), new CornerShape(14.0F)), ColorValue.withAlpha(0.12F, ColorValue.fromArgb(4294922834L)), rectangle),
                        12.0F);
                LayoutPolicy messagePolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false);
                int compositeKey2 = Long.hashCode(composerImpl.compoundKeyHash);
                ComposeSlot locals2 = composerImpl.currentLocals();
                Modifier2 materialized2 = BitmapDecoder.materialize(composerImpl, messageBox);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                SharedHelpers.sendIfChanged(composerImpl, setPolicy, messagePolicy);
                SharedHelpers.sendIfChanged(composerImpl, setLocals, locals2);
                NodeHelpers.setCompositeKey(compositeKey2, composerImpl, setKey, composerImpl);
                SharedHelpers.sendIfChanged(composerImpl, setModifier, materialized2);
                // Forwards str's change bits (changed & 0xe) to the text call.
                Text.text(str, TextStyle3.copy(TextStyles.caption, ColorValue.fromArgb(4294948020L), 0L, null, null, null, null, 0L, null, 0, 0L, 0, 16777214),
                        Padding.fillMaxWidth(modifierCompanion, 1.0F), 0L, new TextAlignValue(3), 0, composerImpl, changed & 0xe | 0x180, 104);
                // Closes the message box node first, then the replace group.
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-829905939);
                composerImpl.endGroup(false);
            }
            // Adds 6 dp above the buttons on top of the column's spacing.
            Modifier2 rowModifier = Padding.edges(Padding.fillMaxWidth(modifierCompanion, 1.0F), 0.0F, 6.0F, 0.0F, 0.0F, 13);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangement.spacedBy(10.0F), Alignments.Top, composerImpl, 6);
            int compositeKey3 = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals3 = composerImpl.currentLocals();
            Modifier2 materialized3 = BitmapDecoder.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, setPolicy, rowPolicy);
            SharedHelpers.sendIfChanged(composerImpl, setLocals, locals3);
            NodeHelpers.setCompositeKey(compositeKey3, composerImpl, setKey, composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, setModifier, materialized3);
            // Both buttons get an identical ScrollHolder(1.0F, true) modifier, so they are set up
            // the same way in the row.
            Modifier2 officialWeight = new ScrollHolder(1.0F, true);
            boolean contextChanged1 = composerImpl.changedInstance(context);
            Object remembered2 = composerImpl.rememberedValue();
            if (contextChanged1 || remembered2 == empty) {
                remembered2 = new SupportActionHandler(context, (byte) 16);
                composerImpl.updateRememberedValue(remembered2);
            }
            // Official App passes true as the sixth argument; Exit App passes false there.
            Button.pillButton("Official App", officialWeight, null, null, (ClickAction) remembered2, true, true, composerImpl, 3078, 0);
            Modifier2 exitWeight = new ScrollHolder(1.0F, true);
            boolean contextChanged2 = composerImpl.changedInstance(context);
            Object remembered3 = composerImpl.rememberedValue();
            if (contextChanged2 || remembered3 == empty) {
                remembered3 = new SupportActionHandler(context, (byte) 17);
                composerImpl.updateRememberedValue(remembered3);
            }
            Button.pillButton("Exit App", exitWeight, null, null, (ClickAction) remembered3, false, true, composerImpl, 6, 0);
            // Closes the row, the column and the outer box nodes in one call.
            GroupEnds.endNodes(composerImpl, true, true, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The message and i are kept for restarts.
            restartScope.updateBlock = new MessageRestartLambda(str, i, (byte) 17);
        }
    }

    /**
     * Maps a tab to its icon by ordinal: 0 gives Listen, 1 Discover, 2 Library and 3 Profile.
     * Reordering AnchorEnum's constants therefore changes which icon each tab gets in
     * navigationBar.
     */
    public static final IconType tabIcon(AnchorEnum anchorEnum) {
        int ordinal = anchorEnum.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        return IconType.Profile;
                    }
                    // Any ordinal past 3 reaches unexpectedCase; null is returned only if that call
                    // returns.
                    Logger3.unexpectedCase();
                    return null;
                }
                return IconType.Library;
            }
            return IconType.Discover;
        }
        return IconType.Listen;
    }
}
