package app.core;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs one of many composable or callback bodies, chosen by switching_field. Each kind reads
 * first, second and third as different types. A kind paired with fields of other types fails with
 * ClassCastException once invoked.
 */
public final class NoticeContentLambda implements Function2 {
    public final byte switching_field;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores kind and the three objects in the slots they are passed in.
     */
    public NoticeContentLambda(byte kind, int flags, Object first, Object second, Object third) {
        switching_field = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * For every composable kind, input is the Composer and extra is the boxed changed-flags int.
     * Kind 13 instead receives two Floats.
     */
    @Override
    public final Object invoke(Object input, Object extra) {
        byte kind = this.switching_field;
        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
        NodeFactory nodeConstructor = LayoutNodes.CONSTRUCTOR;
        Sentinel empty = ComposerDefaults.EMPTY;
        // Stays false. Only kind 18 uses it, as the result when the flags report no change.
        boolean notForced = false;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Any kind outside 0 to 20, including negative values, falls through to default.
        switch (kind) {
            case 0:
                // The notices inbox moved to NoticesPanel.show.
                return NoticesPanel.show(first, second, third, input, extra);
            case 1:
                {
                    Modifier modifier = (Modifier) first;
                    SettableValue settableValue = (SettableValue) second;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                    Composer composer = (Composer) input;
                    int changedFlags = (Integer) extra;
                    boolean shouldRender = (changedFlags & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(changedFlags & 1, shouldRender)) {
                        // Remembered with no key, so the first settableValue passed is kept even
                        // if a later composition passes another instance.
                        Object heightCallback = composerImpl.rememberedValue();
                        if (heightCallback == empty) {
                            heightCallback = new FadeController(settableValue, (byte) 0);
                            composerImpl.updateRememberedValue(heightCallback);
                        }
                        Modifier measured = WaveformModifiers.postWaveformHeight(modifier, (Function1) heightCallback);
                        MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.TOP_START, true);
                        int hash = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap locals = composerImpl.currentLocals();
                        Modifier materialized = Modifiers.materialize(composerImpl, measured);
                        UiNodeCompanion.INSTANCE.getClass();
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeConstructor);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
                        Updater.set(composerImpl, NodeSetters.SET_LOCALS, locals);
                        Integer hashBoxed = hash;
                        Updater.set(composerImpl, NodeSetters.SET_KEY_HASH, hashBoxed);
                        Updater.applyKeyHash(composerImpl);
                        Updater.set(composerImpl, NodeSetters.SET_MODIFIER, materialized);
                        // Content is invoked inside the box node with changed flags 0.
                        content.invoke(composerImpl, Integer.valueOf(0));
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    List list = (List) first;
                    MetadataResolver2 artworkSource = (MetadataResolver2) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // Wrapper kinds such as this one unbox extra only so that a null fails at
                    // once. The fixed value from updateChangedFlags replaces the incoming flags.
                    PlaylistContent2.renderPlaylist(list, artworkSource, (Modifier2) modifier, (at0) composer, VoiceFilter.updateChangedFlags(65));
                    return unit;
                }
            case 3:
                {
                    ClickAction clickAction = (ClickAction) first;
                    ClickAction clickAction2 = (ClickAction) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    EffectHelper.effect(clickAction, clickAction2, modifier, composer, VoiceFilter.updateChangedFlags(1));
                    return unit;
                }
            case 4:
                {
                    LayoutSpec layoutSpec = (LayoutSpec) first;
                    LayoutStyle layoutStyle = (LayoutStyle) second;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    ContentLayouts.content(layoutSpec, layoutStyle, content, composer, VoiceFilter.updateChangedFlags(1));
                    return unit;
                }
            case 5:
                {
                    Track track = (Track) first;
                    SwipeAnimationState animationState = (SwipeAnimationState) second;
                    SettableValue settableValue = (SettableValue) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    LyricsRenderer.showLyricsContent(track, animationState, settableValue, composer, VoiceFilter.updateChangedFlags(385));
                    return unit;
                }
            case 6:
                {
                    Modifier modifier = (Modifier) first;
                    Tracker tracker = (Tracker) second;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    DrawPath.draw(modifier, tracker, content, composer, VoiceFilter.updateChangedFlags(385));
                    return unit;
                }
            case 7:
                {
                    Lifecycle lifecycle = (Lifecycle) second;
                    Function1 function1 = (Function1) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    // first is passed on without a cast, so any type is accepted here.
                    LayoutHelper.renderOnLifecycle(first, lifecycle, function1, composer, VoiceFilter.updateChangedFlags(1));
                    return unit;
                }
            case 8:
                {
                    Track track = (Track) first;
                    ProfileResult profileResult = (ProfileResult) second;
                    ThemePalette themePalette = (ThemePalette) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    ShareCardKt.trackDetails(track, profileResult, themePalette, composer, VoiceFilter.updateChangedFlags(1));
                    return unit;
                }
            case 9:
                {
                    List list = (List) first;
                    SettableValue selecting = (SettableValue) second;
                    SettableValue selection = (SettableValue) third;
                    Composer composer = (Composer) input;
                    int changedFlags = (Integer) extra;
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                        // An empty list renders nothing but still opens and closes its own replace
                        // group.
                        if (!list.isEmpty()) {
                            composerImpl.startReplaceGroup(-2014045339);
                            Modifier rowModifier = Paddings.paddingSymmetricDefault(Sizing.fillMaxWidth(baseModifier, 1.0F), 20.0F, 0.0F, 2);
                            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.START, centerVertically, composerImpl, 48);
                            int rowHash = Long.hashCode(composerImpl.compoundKeyHash);
                            CompositionLocalMap rowLocals = composerImpl.currentLocals();
                            Modifier rowMaterialized = Modifiers.materialize(composerImpl, rowModifier);
                            UiNodeCompanion.INSTANCE.getClass();
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(nodeConstructor);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                            Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
                            NodeSetter setLocals = NodeSetters.SET_LOCALS;
                            Updater.set(composerImpl, setLocals, rowLocals);
                            Integer rowHashBoxed = rowHash;
                            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                            Updater.set(composerImpl, setKeyHash, rowHashBoxed);
                            Updater.applyKeyHash(composerImpl);
                            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                            Updater.set(composerImpl, setModifier, rowMaterialized);
                            // A weight of 1 with fill lets the summary take all the width left
                            // after the spacer and button.
                            WeightModifier weight = new WeightModifier(1.0F, true);
                            MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.TOP_START, false);
                            int boxHash = Long.hashCode(composerImpl.compoundKeyHash);
                            CompositionLocalMap boxLocals = composerImpl.currentLocals();
                            Modifier boxMaterialized = Modifiers.materialize(composerImpl, weight);
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(nodeConstructor);
                            } else {
                                composerImpl.useNode();
                            }
                            Updater.set(composerImpl, setMeasurePolicy, boxPolicy);
                            Updater.set(composerImpl, setLocals, boxLocals);
                            KeyHashUpdater.setKeyHash(boxHash, composerImpl, setKeyHash, composerImpl);
                            Updater.set(composerImpl, setModifier, boxMaterialized);
                            ListSummary.summary(list, composerImpl, 0);
                            composerImpl.end(true);
                            // Leaves a gap of 12 between the summary and the toggle button.
                            MathUtils.spacer(composerImpl, Sizing.width(baseModifier, 12.0F));
                            // Label and icon follow selecting: "Done" with a check while
                            // selecting, "Select" with no icon otherwise.
                            String str = ((Boolean) selecting.getValue()).booleanValue() ? "Done" : "Select";
                            IconType iconType = ((Boolean) selecting.getValue()).booleanValue() ? IconType.Check : null;
                            // Remembered with no key, so the toggle keeps the selecting and
                            // selection instances from the first composition.
                            Object toggleAction = composerImpl.rememberedValue();
                            if (toggleAction == empty) {
                                toggleAction = new ToggleAction(selecting, selection, (byte) 1);
                                composerImpl.updateRememberedValue(toggleAction);
                            }
                            Button.iconButton(str, null, iconType, null, (ClickAction) toggleAction, false, true, composerImpl, 12607488, 106);
                            // end(true) closes the row node, and end(false) closes the replace
                            // group.
                            composerImpl.end(true);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceGroup(-2013286149);
                            composerImpl.end(false);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    String str = (String) first;
                    String str2 = (String) second;
                    ArrayList arrayList = (ArrayList) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    WrappedCards.showBarChart(str, str2, arrayList, composer, VoiceFilter.updateChangedFlags(55));
                    return unit;
                }
            case 11:
                {
                    WrappedCard searchRequest = (WrappedCard) second;
                    MetadataResolver2 artworkSource = (MetadataResolver2) third;
                    ClickAction clickAction = (ClickAction) first;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    WrappedCards.showTopSongItem(searchRequest, artworkSource, clickAction, composer, VoiceFilter.updateChangedFlags(73));
                    return unit;
                }
            case 12:
                {
                    String str = (String) first;
                    String str2 = (String) second;
                    Modifier2 modifier = (Modifier2) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    WrappedCards.showStatLine(str, str2, modifier, composer, VoiceFilter.updateChangedFlags(49));
                    return unit;
                }
            case 13:
                {
                    // Dispatches the drag delta and accumulates the amount actually consumed
                    FloatHolder floatHolder = (FloatHolder) first;
                    ArtistViewModel artistViewModel = (ArtistViewModel) second;
                    ArtistState artistState = (ArtistState) third;
                    // Here input and extra are Floats, not a Composer and flags. extra is only
                    // checked for null.
                    float floatValue = (Float) input;
                    ((Float) extra).getClass();
                    // Only the part of the input not yet consumed is dispatched. With value 3 and
                    // input 10, the request is built from 7.
                    long fromOffset = artistViewModel.fromOffset(artistViewModel.toFraction(floatValue - floatHolder.value));
                    ArtistViewModel stateViewModel = artistState.viewModel;
                    float consumed = artistViewModel.toFraction(artistViewModel.toOffset(stateViewModel.animate(stateViewModel.animationState, fromOffset, 1)));
                    // Adding consumed keeps value equal to the total consumed so far, so a
                    // repeated call never dispatches the same delta twice.
                    floatHolder.value += consumed;
                    return unit;
                }
            case 14:
                {
                    List list = (List) first;
                    Function1 function1 = (Function1) second;
                    Function1 function12 = (Function1) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    HomeScreenKt.recentSection(list, function1, function12, composer, VoiceFilter.updateChangedFlags(1));
                    return unit;
                }
            case 15:
                {
                    String str = (String) first;
                    String str2 = (String) second;
                    Function1 function1 = (Function1) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    HomeScreenKt.searchResults(str, str2, function1, composer, VoiceFilter.updateChangedFlags(1));
                    return unit;
                }
            case 16:
                {
                    String str = (String) second;
                    String str2 = (String) third;
                    ClickAction clickAction = (ClickAction) first;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    AudioStatusScreensKt.clearPanel(str, str2, clickAction, (at0) composer, VoiceFilter.updateChangedFlags(55));
                    return unit;
                }
            case 17:
                {
                    String str = (String) first;
                    String str2 = (String) second;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    AudioStatusScreensKt.sectionWithContent(str, str2, content, (at0) composer, VoiceFilter.updateChangedFlags(439));
                    return unit;
                }
            case 18:
                {
                    AnimationState animationState = (AnimationState) first;
                    SettableValue settableValue = (SettableValue) second;
                    SettableValue settableValue2 = (SettableValue) third;
                    Composer composer = (Composer) input;
                    int changedFlags = (Integer) extra;
                    // notForced is false, so this equals the plain check used by the other kinds.
                    boolean shouldRender = (changedFlags & 3) != 2 ? true : notForced;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                        // Remembered with no key, so the first pair of settable values is kept.
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new ToggleAction(settableValue, settableValue2, (byte) 3);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        Button.surface(animationState, 0.0F, (ClickAction) rememberedValue, MathUtils.rememberLambda(-569884901, new PlaybackScreenContent(settableValue, animationState, settableValue2, false, (byte) 11), composerImpl), composerImpl,
                                3456, 2);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    ArtworkSource summarySource = (ArtworkSource) first;
                    String str = (String) second;
                    List list = (List) third;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    SongListComposables.playlistSummary(summarySource, str, list, composer, VoiceFilter.updateChangedFlags(385));
                    return unit;
                }
            case 20:
                {
                    ImportSummary syncSummary = (ImportSummary) second;
                    de2 function1 = (de2) third;
                    ClickAction clickAction = (ClickAction) first;
                    Composer composer = (Composer) input;
                    ((Integer) extra).getClass();
                    ComposeHelpers.showSyncSummary(syncSummary, function1, clickAction, (at0) composer, VoiceFilter.updateChangedFlags(1));
                    return unit;
                }
            default:
                {
                    // Handles every kind not listed above, including values above 20 and negative
                    // ones.
                    StateHolder stateHolder = (StateHolder) first;
                    StateContent stateContent = (StateContent) second;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                    Composer composer = (Composer) input;
                    int changedFlags = (Integer) extra;
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                        HolderState holderState = stateHolder.state;
                        // Both effects are rebuilt when stateHolder is a different instance. Their
                        // order must stay fixed, because each one occupies its own slot.
                        boolean changed = composerImpl.changedInstance(stateHolder);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new HolderEffect(stateHolder, null, (byte) 0);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        MathUtils.launchedEffect(composerImpl, (Function2) rememberedValue, holderState);
                        boolean changed2 = composerImpl.changedInstance(stateHolder);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new HolderEffect(stateHolder, null, (byte) 1);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        MathUtils.launchedEffect(composerImpl, (Function2) rememberedValue2, holderState);
                        // Content is drawn only after both effects are registered.
                        stateContent.content(holderState, content, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Stores the three objects in the order given.
     */
    public NoticeContentLambda(Object obj, Object obj2, Object obj3, byte b) {
        this.switching_field = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Argument order differs here: clickAction goes to first, and the two objects go to second and
     * third. This matches kinds 11, 16 and 20, which read the ClickAction from first.
     */
    public NoticeContentLambda(Object obj, Object obj2, ClickAction clickAction, int flags, byte b) {
        this.switching_field = b;
        this.second = obj;
        this.third = obj2;
        this.first = clickAction;
    }
}
