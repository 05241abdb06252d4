/*
 * Renders the home and search screens as composable functions, most of which share one protocol:
 * open a restart group, fold the caller's changed bits and fresh comparisons into a dirty mask,
 * run the body or skip it, then end the group and register a restart block built from the original
 * arguments. Values that must outlive a pass sit in positional remembered slots. A slot is created
 * while it still holds ComposerDefaults.EMPTY and rebuilt when its key comparisons report a
 * change. HomeScreen owns the query, submission, filter and dialog state, starts background tasks
 * for refresh, query watching and playback, and hands that state to SearchScreenContent inside a
 * lazy column. SearchResults loads a page for the submitted query and filter, merges remote songs
 * with matching local ones and lays them out in typed sections. The other functions draw single
 * sections, and submitSearch moves a typed query into the submitted state and starts a SearchTask.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.room3.coroutines.FlowUtil;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members and, being abstract, is not instantiated directly.
 */
public abstract class HomeScreenKt {
    /**
     * Animation spec built once in the static initializer from Easings.spec with fixed arguments;
     * being static and final, every reader shares this one instance.
     */
    public static final AnimSpec enterEasing;
    /**
     * Second shared spec, built the same way as enterEasing but also given a PackedSize argument,
     * whose number is passed as it stands.
     */
    public static final AnimSpec exitEasing;

    static {
        EasingDefaults defaults = Easings.defaults;
        enterEasing = Easings.spec(0.4F, 1.0F, null);
        Map themes = NovaThemes.entries;
        exitEasing = Easings.spec(0.5F, 0.9F, new PackedSize(4294967297L));
    }

    /**
     * Draws a horizontally scrolling row in which mood labels alternate with playlists produced in
     * the background, and starts LoadingIndicator's effect for that row. The labels are the
     * caller's list followed by eight built-in moods. primaryAction and secondaryAction reach the
     * row items through SwitchFactory, while clickAction goes only to LoadingIndicator.
     */
    public static final void MoodSection(List list, ClickAction clickAction, Function1 primaryAction, Function1 secondaryAction, ComposeContext context, int changed) {
        ComposeContextImpl composer = (ComposeContextImpl) context;
        // Opens the restart group closed by endRestartGroup at the bottom; the integer is this
        // function's fixed group key, and the single path through the method always reaches the
        // matching end.
        composer.startRestartGroup(-235645564);
        // Packs one three-bit slot per parameter on top of the caller's bits: list in bits 1–3,
        // clickAction in 4–6, primaryAction in 7–9 and secondaryAction in 10–12. In each slot the
        // higher value (4, 32, 256, 2048) means the composer saw a different value, and the lower
        // one (2, 16, 128, 1024) means it saw the same one. The list is compared with changed, the
        // lambdas by identity with changedInstance.
        int dirty = changed | (composer.changed(list) ? 4 : 2) | (composer.changedInstance(clickAction) ? 32 : 16)
                | (composer.changedInstance(primaryAction) ? 256 : 128) | (composer.changedInstance(secondaryAction) ? 2048 : 1024);
        // 0x493 keeps bit 0 plus the low bit of every slot, and 1170 is exactly 2|16|128|1024. So
        // the second argument is false only when bit 0 is clear and every parameter reported
        // "same". If the list changed, its slot holds 4 instead of 2, the masked value becomes
        // 1168, and the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object strings = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // rememberedValue takes no key, so each call returns the next slot in order, and EMPTY
            // marks a slot never written. The built-in mood list is written on the first pass only
            // and reused unchanged after that.
            if (strings == empty) {
                strings = CollectionUtils.listOf(new String[]{"\u2728 Late Night Lofi", "\u26a1 Cyberpunk Synthwave",
                        "\ud83c\udf27\ufe0f Acoustic Rain", "\ud83d\udd25 Gym Energy Booster",
                        "\ud83d\udcab Bollywood Nostalgia", "\u2615 Coffeehouse Jazz",
                        "\ud83c\udf0c Deep Focus Ambient", "\ud83c\udf06 Retro City Pop"});
                composer.updateRememberedValue(strings);
            }
            List defaultMoods = (List) strings;
            // The non-short-circuit | makes composer.changed(defaultMoods) run on every pass
            // whatever the first term is, which keeps the sequence of slot reads the same between
            // passes. (dirty & 0xe) == 4 tests the list slot for "different".
            boolean moodsChanged = (dirty & 0xe) == 4 | composer.changed(defaultMoods);
            Object allMoods = composer.rememberedValue();
            if (moodsChanged || allMoods == empty) {
                // The caller's moods are placed before the built-ins. With list ["Focus"], the
                // joined list is "Focus" followed by the eight defaults before ArrayUtils.distinct
                // runs over it.
                allMoods = ArrayUtils.distinct(ArrayUtils.plus(list, defaultMoods));
                composer.updateRememberedValue(allMoods);
            }
            List moodNames = (List) allMoods;
            Object producer = composer.rememberedValue();
            if (producer == empty) {
                // The producer is remembered with no key, so TaskRunner.produce is always given
                // the same producer instance. ListUtils.INSTANCE is the value read until the
                // producer publishes playlists.
                producer = new MoodPlaylistsProducer(2, null);
                composer.updateRememberedValue(producer);
            }
            ObservableValue playlists = TaskRunner.produce(composer, (Lambda2) producer, ListUtils.INSTANCE);
            List playlistValue = (List) playlists.getValue();
            boolean namesChanged = composer.changed(moodNames);
            // Both comparisons run before they are combined, again through |. Either a new
            // playlist result or a new label list rebuilds the row items.
            boolean itemsChanged = composer.changed(playlistValue) | namesChanged;
            Object items = composer.rememberedValue();
            if (itemsChanged || items == empty) {
                MutableItemList builder = CollectionUtils.builder();
                // Runs to the longer of the two lists so no entry is dropped. With 10 labels and 3
                // playlists the order is label0, playlist0, label1, playlist1, label2, playlist2,
                // then label3 through label9: 13 items in all. With both lists empty the loop does
                // not run and the row is empty.
                int max = Math.max(moodNames.size(), ((List) playlists.getValue()).size());
                // Interleave mood labels with the loaded playlists.
                for (int index = 0; index < max; index++) {
                    if (index < moodNames.size()) {
                        builder.add(new MoodLabelItem((String) moodNames.get(index)));
                    }
                    if (index < ((List) playlists.getValue()).size()) {
                        builder.add(new MoodPlaylistItem((MoodPlaylist) ((List) playlists.getValue()).get(index)));
                    }
                }
                items = CollectionUtils.build(builder);
                composer.updateRememberedValue(items);
            }
            List rowItems = (List) items;
            // The first argument scales with the label count, so 8 labels give 8000. This one row
            // state is shared by LoadingIndicator, the fading-edge modifier and lazyRow below.
            RowScrollState scrollState = ListStates.remember(moodNames.size() * 1000, composer, 2);
            // rowItems.size() is the effect key, so the indicator's key changes when the row
            // length changes. The changed argument shifts MoodSection's clickAction slot (bits
            // 4–6) up three bits into LoadingIndicator's third slot (mask 0x380). The 0x30 fills
            // the slot of the constant 40.0F, so that value is not compared again.
            LoadingIndicator(scrollState, 40.0F, clickAction, rowItems.size(), composer, dirty << 3 & 0x380 | 0x30, 0);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            UiModifier padded = BaseState.padding(Padding.fillMaxWidth(base, 1.0F), 0.0F, 16.0F, 0.0F, 4.0F, 5);
            LayoutPolicy policy = BoxLayouts.measurePolicy(Alignment2.TOP_START, false);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap chain = composer.currentCompositionLocalMap();
            UiModifier materialized = BitmapDecoder.materialize(composer, padded);
            ThemeColors.INSTANCE.getClass();
            // Starts the group for a layout node. On an inserting pass a new node is created from
            // NODE_FACTORY; otherwise the existing node is reused. The four set calls then push
            // the measure policy, locals, key hash and modifier onto it, and the endGroup(true)
            // after lazyRow closes it.
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(LayoutTable.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            SharedHelpers.set(composer, ImageUtils.SET_MEASURE_POLICY, policy);
            SharedHelpers.set(composer, ImageUtils.SET_LOCALS, chain);
            Integer keyHash = compoundKeyHash;
            SharedHelpers.set(composer, ImageUtils.SET_KEY_HASH, keyHash);
            SharedHelpers.updateKeyHash(composer);
            SharedHelpers.set(composer, ImageUtils.SET_MODIFIER, materialized);
            // The fading edges take the same scrollState the row scrolls with, so both follow one
            // scroll position.
            UiModifier faded = BaseState.fadingEdges(Padding.fillMaxWidth(base, 1.0F), scrollState, 0.11F, 0.1F, 0.03F, 0.8F, 2.0F, composer, 1797510, 0);
            Insets contentPadding = new Insets(20.0F, 10.0F, 20.0F, 10.0F);
            Spacing spacing = new Spacing(8.0F, new Assertions((byte) 7));
            // SwitchFactory holds the item list, primaryAction and secondaryAction, so the content
            // is rebuilt when the list instance, primaryAction (slot value 256) or secondaryAction
            // (slot value 2048) changes.
            boolean contentChanged = composer.changedInstance(rowItems) | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048;
            Object content = composer.rememberedValue();
            if (contentChanged || content == empty) {
                // Receives 1 as its last argument; SearchResults builds the same class with 2 for
                // its filter chips.
                content = new SwitchFactory(rowItems, primaryAction, secondaryAction, (byte) 1);
                composer.updateRememberedValue(content);
            }
            EffectHelper.lazyRow(faded, scrollState, contentPadding, spacing, null, null, false, null, (Lambda1) content, composer, 24576, 488);
            composer.endGroup(true);
        } else {
            // Nothing reported a change, so the composer skips this function's content and keeps
            // what it emitted before.
            composer.skipToGroupEnd();
        }
        // When a scope comes back, its block is set to a ComposeLambda holding the four arguments
        // and the caller's changed bits rather than dirty, so a restart starts from fresh
        // comparisons.
        RestartGroup restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ComposeLambda(clickAction, list, primaryAction, secondaryAction, changed, (byte) 9);
        }
    }

    /**
     * Starts a background effect, keyed on key, that is given the scroll state, f, the click
     * action and the ambient ACTION_LOCAL value; it emits no layout of its own. Bit 4 of defaults
     * means the caller left clickAction out, and a remembered SwitchSupplier is used in its place.
     * In inspection mode the effect is left out entirely.
     */
    public static final void LoadingIndicator(RowScrollState scrollState, float f, ClickAction clickAction, Object key, ComposeContext context, int changed, int defaults) {
        ComposeContextImpl composer = (ComposeContextImpl) context;
        composer.startRestartGroup(1187296756);
        int dirty;
        // A slot is compared only when the caller left it at zero. A nonzero caller slot, such as
        // the 0x30 that MoodSection passes for f, is taken as already decided.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scrollState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(f) ? 32 : 16;
        }
        int actionDefault = defaults & 4;
        ClickAction action;
        // A defaulted action gets 0x180 in its slot. 0x180 & 0x380 is 0x180, never 0x100 (256), so
        // a defaulted action never counts as changed in the effect test below.
        if (actionDefault != 0) {
            dirty |= 0x180;
            action = clickAction;
        } else if ((changed & 0x180) == 0) {
            action = clickAction;
            dirty |= composer.changedInstance(clickAction) ? 256 : 128;
        } else {
            action = clickAction;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(key) ? 2048 : 1024;
        }
        RestartGroup restartScope;
        SwitchFactory2 restart;
        // Same skip test as in MoodSection: the body runs unless bit 0 is clear and every slot has
        // its low bit set.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // With the action defaulted, this slot supplies one SwitchSupplier created on the
            // first pass. SearchResults depends on this path: it passes null together with
            // defaults 4.
            if (actionDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new SwitchSupplier((byte) 23);
                    composer.updateRememberedValue(remembered);
                }
                action = (ClickAction) remembered;
            }
            boolean inspecting = (Boolean) composer.consume(UiLocals.INSPECTION_MODE);
            ClickAction localAction = (ClickAction) composer.consume(NavTreeKt.ACTION_LOCAL);
            // In inspection mode the effect is not started. The restart group is closed here with
            // restart variant 0 and the method returns early; closing it before each return keeps
            // group starts and ends paired.
            if (inspecting) {
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restart = new SwitchFactory2(scrollState, f, action, key, changed, defaults, (byte) 0);
                    restartScope.block = restart;
                    return;
                }
                return;
            }
            // The effect object depends on scrollState (slot value 4), the local action,
            // clickAction (256) and f (32). key is not part of this test; it goes to
            // launchedEffect as that call's key.
            boolean effectChanged = (dirty & 0xe) == 4 | (composer.changed(localAction) | (dirty & 0x380) == 256) | ((dirty & 0x70) == 32);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                LaunchAction3 launchAction = new LaunchAction3(localAction, action, scrollState, f, null);
                composer.updateRememberedValue(launchAction);
                effect = launchAction;
            }
            MathUtils.launchedEffect(composer, (Lambda2) effect, key);
        } else {
            composer.skipToGroupEnd();
        }
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restart = new SwitchFactory2(scrollState, f, action, key, changed, defaults, (byte) 1);
        restartScope.block = restart;
    }

    /**
     * Draws a full-width box, 430 high, holding a horizontally scrolling row of list items under a
     * vertical gradient overlay. A background effect and the row's layout lambda share one
     * animated offset, and a click lambda is attached to the box.
     */
    public static final void GradientBanner(List list, ClickAction clickAction, UiModifier modifier, ComposeContext context, int changed) {
        ComposeContextImpl composer = (ComposeContextImpl) context;
        composer.startRestartGroup(905098352);
        // Slots are list (bits 1–3), clickAction (4–6) and modifier (7–9). 0x93 and 146 are the
        // three-parameter form of MoodSection's skip test.
        int dirty = changed | (composer.changed(list) ? 4 : 2) | (composer.changedInstance(clickAction) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            RowScrollState scrollState = ListStates.remember(0, composer, 3);
            LocalKey inspectionKey = UiLocals.INSPECTION_MODE;
            boolean inspecting = (Boolean) composer.consume(inspectionKey);
            ScreenDensity density = (ScreenDensity) composer.consume(DefaultLocalProvider.DENSITY);
            ClickAction localAction = (ClickAction) composer.consume(NavTreeKt.ACTION_LOCAL);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // offset starts at 0 and is shared by GradientBannerEffect, which receives it, and by
            // GlowStyle2, which is built with it for layout, so both work on the same animator.
            FloatAnimator offset = (FloatAnimator) (remembered == empty ? Animatables.animatable(0.0F, composer) : remembered);
            // scrollStep is 96 converted by the current density. Because of that, a density change
            // alters it and rebuilds both the effect and the layout lambda that hold it.
            float scrollStep = density.toPx(96.0F);
            // The effect runs only outside inspection mode. Both branches open and close a replace
            // group, each with its own key, so switching modes swaps one group for the other
            // instead of shifting the slots that follow.
            if (!inspecting) {
                composer.startReplaceGroup(-2078825087);
                // Only the list's size is passed as the effect key, not its contents.
                Integer count = list.size();
                boolean effectChanged = (dirty & 0x70) == 32 | composer.changed(localAction) | composer.changed(scrollStep) | composer.changed(scrollState);
                Object effect = composer.rememberedValue();
                if (effectChanged || effect == empty) {
                    effect = new GradientBannerEffect(clickAction, localAction, offset, scrollStep, scrollState, null);
                    composer.updateRememberedValue(effect);
                }
                MathUtils.launchedEffect(composer, (Lambda2) effect, count);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-18129358);
                composer.endGroup(false);
            }
            boolean inspectingForClick = (Boolean) composer.consume(inspectionKey);
            Object holder = composer.rememberedValue();
            if (holder == empty) {
                // A one-element array created on the first pass serves as a mutable cell shared
                // with ActionFunction2. Being a plain array, it is not observed state.
                holder = new FieldDescriptor[1];
                composer.updateRememberedValue(holder);
            }
            FieldDescriptor[] boundsHolder = (FieldDescriptor[]) holder;
            UiModifier sized = Padding.height(Padding.fillMaxWidth(modifier, 1.0F), 430.0F);
            boolean clickChanged = (dirty & 0x70) == 32 | composer.changed(density) | composer.changed(inspectingForClick) | composer.changedInstance(boundsHolder);
            Object click = composer.rememberedValue();
            if (clickChanged || click == empty) {
                ActionFunction2 clickFunction = new ActionFunction2(clickAction, density, inspectingForClick, boundsHolder, (byte) 5);
                composer.updateRememberedValue(clickFunction);
                click = clickFunction;
            }
            // The remembered click lambda is attached to the sized box. It is rebuilt when
            // clickAction (slot value 32), density, the inspection flag or the bounds holder
            // changes.
            UiModifier clickableArea = Preconditions.layoutCallback(sized, (Lambda1) click);
            LayoutPolicy policy = BoxLayouts.measurePolicy(Alignment2.TOP_START, false);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap chain = composer.currentCompositionLocalMap();
            UiModifier materialized = BitmapDecoder.materialize(composer, clickableArea);
            ThemeColors.INSTANCE.getClass();
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(LayoutTable.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            SharedHelpers.set(composer, ImageUtils.SET_MEASURE_POLICY, policy);
            SharedHelpers.set(composer, ImageUtils.SET_LOCALS, chain);
            Integer keyHash = compoundKeyHash;
            SharedHelpers.set(composer, ImageUtils.SET_KEY_HASH, keyHash);
            SharedHelpers.updateKeyHash(composer);
            SharedHelpers.set(composer, ImageUtils.SET_MODIFIER, materialized);
            UiModifier faded = BaseState.fadingEdges(Padding.height(BaseState.padding(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 0.0F, 70.0F, 0.0F, 0.0F, 13), 300.0F), scrollState, 0.14F, 0.14F,
                    0.04F, 1.0F, 2.0F, composer, 1797510, 0);
            boolean stepChanged = composer.changed(scrollStep);
            Object layout = composer.rememberedValue();
            if (stepChanged || layout == empty) {
                // GlowStyle2 holds scrollStep and the offset animator. It is rebuilt only when
                // scrollStep changes, because the animator instance stays the same.
                layout = new GlowStyle2(scrollStep, offset, (byte) 1);
                composer.updateRememberedValue(layout);
            }
            UiModifier laidOut = LayoutModifiers.layout(faded, (Lambda3) layout);
            Insets contentPadding = BaseState.contentPadding(1);
            Spacing spacing = new Spacing(14.0F, new Assertions((byte) 7));
            // Only the list slot decides whether ListContentLambda is rebuilt; a value of 4 means
            // the list reported "different".
            boolean listChanged = (dirty & 0xe) == 4;
            Object content = composer.rememberedValue();
            if (listChanged || content == empty) {
                content = new ListContentLambda(list, (byte) 17);
                composer.updateRememberedValue(content);
            }
            EffectHelper.lazyRow(laidOut, scrollState, contentPadding, spacing, null, null, false, null, (Lambda1) content, composer, 12607872, 360);
            FillModifier fill = Padding.FILL_MAX_SIZE;
            // Four gradient stops: the base color unchanged at 0 and 1, with alpha 0.38 at 0.28
            // and alpha 0.56 at 0.68. The gradient box fills the outer box and is emitted after
            // the row, so it sits above it.
            AccountTarget[] stops = new AccountTarget[4];
            Float stop0 = 0.0F;
            long baseColor = ColorValue.BASE;
            ColorValue color0 = new ColorValue(baseColor);
            stops[0] = new AccountTarget(stop0, color0);
            Float stop1 = 0.28F;
            long alpha1 = ColorValue.withAlpha(0.38F, baseColor);
            ColorValue color1 = new ColorValue(alpha1);
            stops[1] = new AccountTarget(stop1, color1);
            Float stop2 = 0.68F;
            long alpha2 = ColorValue.withAlpha(0.56F, baseColor);
            ColorValue color2 = new ColorValue(alpha2);
            stops[2] = new AccountTarget(stop2, color2);
            Float stop3 = 1.0F;
            ColorValue color3 = new ColorValue(baseColor);
            stops[3] = new AccountTarget(stop3, color3);
            BoxLayouts.box(Backgrounds.background(fill, Gradients.vertical(stops, 0.0F, 14), null, 6), composer, 6);
            // Throughout this class endGroup(true) pairs with startReplaceableGroup plus a node,
            // and endGroup(false) pairs with a replace group.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartGroup restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block is DispatchAction variant 1, holding the three arguments and the
            // caller's changed bits.
            restartScope.block = new DispatchAction(list, clickAction, modifier, changed, (byte) 1);
        }
    }

    /**
     * Draws one clickable search result row: a 46-sized square of artwork, a spacer, then a column
     * with the title and a caption made of the item's kind and subtitle. The kind label and
     * whether the artwork corners are fully rounded both come from the item's runtime type.
     */
    public static final void SearchResultItem(TitledItem item, ClickAction clickAction, ComposeContext context, int changed) {
        ComposeContextImpl composer = (ComposeContextImpl) context;
        composer.startRestartGroup(-1159282220);
        int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changedInstance(clickAction) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AccountTarget fieldDescriptor;
            // Maps the runtime type to a pair of kind label and round flag. Only artists get true.
            // Albums use albumType when it is present, else "Album"; playlists, podcasts, links
            // and tracks get fixed labels. Checks run in order, so the first matching type wins.
            if (item instanceof ArtistItem) {
                Boolean round = Boolean.TRUE;
                fieldDescriptor = new AccountTarget("Artist", round);
            } else if (item instanceof AlbumItem) {
                String albumType = ((AlbumItem) item).albumType;
                String label = albumType == null ? "Album" : albumType;
                Boolean round = Boolean.FALSE;
                fieldDescriptor = new AccountTarget(label, round);
            } else if (item instanceof PlaylistItem) {
                Boolean round = Boolean.FALSE;
                fieldDescriptor = new AccountTarget("Playlist", round);
            } else if (item instanceof PodcastItem) {
                Boolean round = Boolean.FALSE;
                fieldDescriptor = new AccountTarget("Podcast", round);
            } else if (item instanceof Link) {
                Boolean round = Boolean.FALSE;
                fieldDescriptor = new AccountTarget("Browse", round);
            } else {
                // An item of any type not checked above reaches Assertions.unreachable().
                if (!(item instanceof Track)) {
                    Assertions.unreachable();
                    return;
                }
                Boolean round = Boolean.FALSE;
                fieldDescriptor = new AccountTarget("Song", round);
            }
            String kind = (String) fieldDescriptor.first;
            boolean roundArtwork = (Boolean) fieldDescriptor.second;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // clickable gets dirty & 0x70, the clickAction slot, plus 6 for its first slot, so it
            // compares the action only as this function did.
            UiModifier rowModifier = BaseState.paddingAxis(ContentWrapper.clickable(dirty & 0x70 | 6, composer, clickAction, Padding.fillMaxWidth(base, 1.0F)), 0.0F, 8.0F, 1);
            VerticalAlign centerVertically = Alignment2.CENTER_VERTICALLY;
            RememberHelper2 rowPolicy = RememberHelper.rowPolicy(StateFactory.ARRANGE_START, centerVertically, composer, 48);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap chain = composer.currentCompositionLocalMap();
            UiModifier materialized = BitmapDecoder.materialize(composer, rowModifier);
            ThemeColors.INSTANCE.getClass();
            composer.startReplaceableGroup();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutTable.NODE_FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ImageUtils2 setPolicy = ImageUtils.SET_MEASURE_POLICY;
            SharedHelpers.set(composer, setPolicy, rowPolicy);
            ImageUtils2 setLocals = ImageUtils.SET_LOCALS;
            SharedHelpers.set(composer, setLocals, chain);
            Integer keyHash = compoundKeyHash;
            ImageUtils2 setKeyHash = ImageUtils.SET_KEY_HASH;
            SharedHelpers.set(composer, setKeyHash, keyHash);
            SharedHelpers.updateKeyHash(composer);
            ImageUtils2 setModifier = ImageUtils.SET_MODIFIER;
            SharedHelpers.set(composer, setModifier, materialized);
            ArtworkSource artwork = item.artwork();
            IoMode ioMode;
            // Artists load artwork with IoModes.ROUND and every other type with
            // DefaultIoMode.VALUE. This choice is separate from roundArtwork, although only
            // artists get both.
            if (item instanceof ArtistItem) {
                IoMode.Companion.getClass();
                ioMode = IoModes.ROUND;
            } else {
                IoMode.Companion.getClass();
                IoModes modes = IoModes.INSTANCE;
                ioMode = DefaultIoMode.VALUE;
            }
            UiModifier artworkSize = Proportions.aspectRatio(Padding.size(base, 46.0F), 1.0F);
            CornerShapes2 shape;
            // Round artwork gets a 50 radius on all four corners through CornerShapes2; every
            // other type uses CornerShapes.rounded(3).
            if (roundArtwork) {
                CornerShapes2 defaultShape = CornerShapes.DEFAULT;
                CornerDp radius = new CornerDp(50.0F);
                shape = new CornerShapes2(radius, radius, radius, radius);
            } else {
                shape = CornerShapes.rounded(3.0F);
            }
            ArtworkImage.render(artwork, ioMode, Clipping.clip(artworkSize, shape), 160, null, false, null, null, composer, 3072, 496);
            MathUtils.spacer(composer, Padding.size(base, 14.0F));
            GalleryModifier galleryModifier = new GalleryModifier(1.0F, true);
            ColumnPolicy columnPolicy = ColumnHelper.columnPolicy(StateFactory.ARRANGE_TOP, Alignment2.START, composer, 0);
            int compoundKeyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap chain2 = composer.currentCompositionLocalMap();
            UiModifier columnModifier = BitmapDecoder.materialize(composer, galleryModifier);
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            SharedHelpers.set(composer, setPolicy, columnPolicy);
            SharedHelpers.set(composer, setLocals, chain2);
            NodeHelpers.setCompositeKeyHash(compoundKeyHash2, composer, setKeyHash, composer);
            SharedHelpers.set(composer, setModifier, columnModifier);
            TextLabel.show(item.getTitle(), TextStyles.TITLE, null, 0L, null, 1, composer, 196608, 92);
            String subtitle = item.subtitle();
            // The caption joins the kind and the subtitle with the separator string. The subtitle
            // becomes null, and listOfNotNull drops it, when it is null or when
            // StringCheckKt.sameText matches it to the kind. For a track with subtitle "Band" the
            // caption is "Song", the separator, then "Band"; with subtitle null it is just "Song".
            TextLabel.show(ArrayUtils.joinToString(StringUtils.listOfNotNull(new String[]{kind, subtitle == null || StringCheckKt.sameText(subtitle, kind, false) ? null : subtitle}), "  \u00b7  ", null,
                    null, null, 62), TextStyles.CAPTION, null, Color2.MUTED, null, 1, composer, 196608, 84);
            // The first endGroup closes the text column's node and the second closes the outer
            // row's node.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartGroup restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block is ResultCard variant 27, holding the item, the action and the
            // caller's changed bits.
            restartScope.block = new ResultCard(item, clickAction, changed, (byte) 27);
        }
    }

    /**
     * Shows results for query from the secondary media sources under a "From Your Sources" title.
     * It emits nothing when no source qualifies or when the search yields an empty list. The
     * parameter order differs from the other functions (changed first, query last), and query is
     * the only compared parameter.
     */
    public static final void SourcesSection(int changed, ComposeContext context, String query) {
        ComposeContextImpl composer = (ComposeContextImpl) context;
        composer.startRestartGroup(-108420437);
        int dirty = (composer.changed(query) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppContainer container = (AppContainer) composer.consume(ActionInvoker.APP_LOCAL);
            // sourceList is collected as composition state; the searchable list below is
            // recomputed from its current value on every pass.
            Iterable available = (List) BaseState.collectAsState(container.dataSources.sourceList, composer).getValue();
            ArrayList searchable = new ArrayList<>();
            for (Object candidate : available) {
                MediaSource source = (MediaSource) candidate;
                // A source qualifies when its id differs from the main source's id, it is not
                // "local", and its supported types include Capability.SEARCH. Given the main
                // source, "local" and one extra source that can search, only the extra one is
                // kept.
                if (!Equality.areEqual(source.getId(), container.dataSources.getMainSource().getId()) && !Equality.areEqual(source.getId(), "local") && source.getSupportedTypes().contains(Capability.SEARCH)) {
                    searchable.add(candidate);
                }
            }
            // Nothing to search: the restart group is closed with variant 13 before returning, so
            // no layout is emitted and group starts and ends stay paired.
            if (searchable.isEmpty()) {
                RestartGroup restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new SectionRestart(query, changed, (byte) 13);
                    return;
                }
                return;
            }
            // The task is rebuilt when the searchable list instance or the query slot changes;
            // SourceSearchTask variant 6 holds both.
            boolean taskChanged = composer.changedInstance(searchable) | (dirty & 0xe) == 4;
            Object task = composer.rememberedValue();
            if (taskChanged || task == ComposerDefaults.EMPTY) {
                task = new SourceSearchTask(searchable, query, null, (byte) 6);
                composer.updateRememberedValue(task);
            }
            Lambda2 producer = (Lambda2) task;
            // produceFor starts from ListUtils.INSTANCE and is keyed on query and searchable. Its
            // changed argument moves this function's query slot from bits 1–3 to bits 4–6 (dirty
            // << 3 & 0x70), which matches query's position as the second argument; the 6 fills the
            // first slot.
            ObservableValue results = TaskRunner.produceFor(ListUtils.INSTANCE, query, searchable, producer, composer, 6 | dirty << 3 & 0x70);
            // An empty result list hides the section the same way an empty source list does, this
            // time with restart variant 14.
            if (((List) results.getValue()).isEmpty()) {
                RestartGroup restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new SectionRestart(query, changed, (byte) 14);
                    return;
                }
                return;
            }
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            UiModifier padded = BaseState.padding(Padding.fillMaxWidth(base, 1.0F), 0.0F, 44.0F, 0.0F, 0.0F, 13);
            ColumnPolicy policy = ColumnHelper.columnPolicy(StateFactory.ARRANGE_TOP, Alignment2.START, composer, 0);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap chain = composer.currentCompositionLocalMap();
            UiModifier materialized = BitmapDecoder.materialize(composer, padded);
            ThemeColors.INSTANCE.getClass();
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(LayoutTable.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            SharedHelpers.set(composer, ImageUtils.SET_MEASURE_POLICY, policy);
            SharedHelpers.set(composer, ImageUtils.SET_LOCALS, chain);
            Integer keyHash = compoundKeyHash;
            SharedHelpers.set(composer, ImageUtils.SET_KEY_HASH, keyHash);
            SharedHelpers.updateKeyHash(composer);
            SharedHelpers.set(composer, ImageUtils.SET_MODIFIER, materialized);
            // The title, a 16 spacer and the song list are emitted in that order inside the padded
            // column.
            ContentWrapper.sectionTitle("From Your Sources", null, null, null, composer, 6, 14);
            MathUtils.spacer(composer, Padding.height(base, 16.0F));
            Equality.songList((List) results.getValue(), false, null, false, false, composer, 0, 30);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartGroup restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SectionRestart(query, changed, (byte) 15);
        }
    }

    /**
     * Emits a title between a 36 and a 12 vertical spacer. The title is never compared, so whether
     * the body runs depends only on the caller's bits and the composer.
     */
    public static final void SectionHeader(int changed, ComposeContext context, String title) {
        ComposeContextImpl composer = (ComposeContextImpl) context;
        composer.startRestartGroup(-540766340);
        // Every caller in this class passes 6. Then changed & 3 is 2, the second argument is
        // false, and changed & 1 is 0, so the decision rests with shouldExecute.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            MathUtils.spacer(composer, Padding.height(base, 36.0F));
            ContentWrapper.sectionTitle(title, null, null, null, composer, 6, 14);
            MathUtils.spacer(composer, Padding.height(base, 12.0F));
        } else {
            composer.skipToGroupEnd();
        }
        RestartGroup restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SectionRestart(title, changed, (byte) 16);
        }
    }

    /**
     * Shows a centered "Recent" title above a wrapping row of entries built by SongListLambda from
     * the list, the theme colors and the two actions.
     */
    public static final void RecentSection(List list, Function1 primaryAction, Function1 secondaryAction, ComposeContext context, int changed) {
        ComposeContextImpl composer = (ComposeContextImpl) context;
        composer.startRestartGroup(201928483);
        int dirty = changed | (composer.changed(list) ? 4 : 2) | (composer.changedInstance(primaryAction) ? 32 : 16) | (composer.changedInstance(secondaryAction) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Theme colors are read here, outside the content lambda, and captured by
            // SongListLambda.
            ThemeColors2 themeColors2 = (ThemeColors2) composer.consume(TextLabel.THEME_LOCAL);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            UiModifier padded = BaseState.padding(Padding.fillMaxWidth(base, 1.0F), 20.0F, 36.0F, 20.0F, 0.0F, 8);
            HorizontalAlign centerHorizontally = Alignment2.CENTER_HORIZONTALLY;
            ColumnPolicy policy = ColumnHelper.columnPolicy(StateFactory.ARRANGE_TOP, centerHorizontally, composer, 48);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap chain = composer.currentCompositionLocalMap();
            UiModifier materialized = BitmapDecoder.materialize(composer, padded);
            ThemeColors.INSTANCE.getClass();
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(LayoutTable.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            SharedHelpers.set(composer, ImageUtils.SET_MEASURE_POLICY, policy);
            SharedHelpers.set(composer, ImageUtils.SET_LOCALS, chain);
            Integer keyHash = compoundKeyHash;
            SharedHelpers.set(composer, ImageUtils.SET_KEY_HASH, keyHash);
            SharedHelpers.updateKeyHash(composer);
            SharedHelpers.set(composer, ImageUtils.SET_MODIFIER, materialized);
            GradientBanner3.title("Recent", null, 0L, composer, 6, 6);
            MathUtils.spacer(composer, Padding.height(base, 14.0F));
            // flowRow gets 8 spacing in both directions through two Spacing values with different
            // Assertions variants, and its content is wrapped in a composableLambda under a fixed
            // key.
            ListItemHelper.flowRow(null, new Spacing(8.0F, new Assertions((byte) 6)), new Spacing(8.0F, new Assertions((byte) 7)), null, 0, 0,
                    MathUtils.composableLambda(-865676056, new SongListLambda(list, themeColors2, primaryAction, secondaryAction, (byte) 7), composer), composer, 1573296);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartGroup restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block is NoticeContentLambda variant 14; SearchResults uses the same
            // class with variant 15.
            restartScope.block = new NoticeContentLambda((byte) 14, changed, list, primaryAction, secondaryAction);
        }
    }

    /** RecentSection and SearchResults under the names NoticeContentLambda's restarts call. */
    public static final void recentSection(List list, Function1 primaryAction, Function1 secondaryAction, ComposeContext context, int changed) {
        RecentSection(list, primaryAction, secondaryAction, context, changed);
    }

    public static final void searchResults(String query, String filterId, Function1 onFilterSelected, ComposeContext context, int changed) {
        SearchResults(query, filterId, onFilterSelected, context, changed);
    }

    /**
     * Loads and renders search results for query under the filter whose id is filterId. It shows
     * optional filter chips, then either a spinner, an error with retry, an empty message, or
     * sections for songs, artists, albums, videos, playlists and podcasts. The page arrives
     * through ActionInvoker.rememberLoad under a cache key built from the query and the filter's
     * param.
     */
    public static final void SearchResults(String query, String filterId, Function1 onFilterSelected, ComposeContext context, int changed) {
        ImageUtils2 setModifier = ImageUtils.SET_MODIFIER;
        ImageUtils2 setKeyHash = ImageUtils.SET_KEY_HASH;
        ImageUtils2 setLocals = ImageUtils.SET_LOCALS;
        ImageUtils2 setPolicy = ImageUtils.SET_MEASURE_POLICY;
        ComposeContextImpl composer = (ComposeContextImpl) context;
        composer.startRestartGroup(-1993204789);
        int dirty = changed | (composer.changed(query) ? 4 : 2) | (composer.changed(filterId) ? 32 : 16) | (composer.changedInstance(onFilterSelected) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            AppContainer container = (AppContainer) composer.consume(ActionInvoker.APP_LOCAL);
            MediaSource source = container.dataSources.getMainSource();
            int queryBits = dirty & 0xe;
            boolean queryChanged = queryBits == 4;
            Object filtersState = composer.rememberedValue();
            ListUtils emptyList = ListUtils.INSTANCE;
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // The filter list lives in state that is replaced by a fresh empty-list state whenever
            // the query slot reports a change, so filters from an earlier query are not offered
            // for a new one. StateSyncTask, further down, is the only code in this function that
            // receives this state.
            if (queryChanged || filtersState == empty) {
                filtersState = StateFactory.mutableStateOf(emptyList);
                composer.updateRememberedValue(filtersState);
            }
            ObservableValue filters = (MutableValue) filtersState;
            // A linear scan finds the first filter whose id equals filterId; the do-while leaves
            // match null once the iterator is exhausted. With filter ids a, b, c and filterId b
            // the second filter is chosen. With an empty list searchFilter is null.
            Iterator iterator = ((List) filters.getValue()).iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!((SearchFilter) match).id.equals(filterId));
            SearchFilter searchFilter = (SearchFilter) match;
            // The cache key names both the query and the selected filter's param, so each filter
            // has its own key. With no filter, null is passed as the last piece.
            String cacheKey = KeyBuilder.concat("search:", query, ":", searchFilter != null ? searchFilter.param : null);
            // The loader is rebuilt when the query slot, the container, the filter object or the
            // main source changes.
            boolean loaderChanged = queryBits == 4 | composer.changedInstance(container) | composer.changedInstance(searchFilter) | composer.changedInstance(source);
            Object loader = composer.rememberedValue();
            if (loaderChanged || loader == empty) {
                SearchLoadTask task = new SearchLoadTask(query, searchFilter, source, container, null);
                composer.updateRememberedValue(task);
                loader = task;
            }
            // rememberLoad returns a pair: first is the load state, checked below as Absent,
            // LoadError or Present; second is the retry action for the error message.
            AccountTarget load = ActionInvoker.rememberLoad(cacheKey, false, (Lambda1) loader, composer, 0, 2);
            MediaObserver mediaObserver = (MediaObserver) load.first;
            ClickAction retry = (ClickAction) load.second;
            boolean syncChanged = composer.changedInstance(mediaObserver) | composer.changed(filters);
            Object sync = composer.rememberedValue();
            if (syncChanged || sync == empty) {
                sync = new StateSyncTask(mediaObserver, filters, null, (byte) 12);
                composer.updateRememberedValue(sync);
            }
            // The sync task is keyed on the load state and holds both that state and the filters
            // state.
            MathUtils.launchedEffect(composer, (Lambda2) sync, mediaObserver);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            UiModifier padded = BaseState.padding(Padding.fillMaxWidth(base, 1.0F), 0.0F, 18.0F, 0.0F, 0.0F, 13);
            ColumnPolicy policy = ColumnHelper.columnPolicy(StateFactory.ARRANGE_TOP, Alignment2.START, composer, 0);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap chain = composer.currentCompositionLocalMap();
            UiModifier materialized = BitmapDecoder.materialize(composer, padded);
            ThemeColors.INSTANCE.getClass();
            composer.startReplaceableGroup();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutTable.NODE_FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            SharedHelpers.set(composer, setPolicy, policy);
            SharedHelpers.set(composer, setLocals, chain);
            NodeHelpers.setCompositeKeyHash(compoundKeyHash, composer, setKeyHash, composer);
            SharedHelpers.set(composer, setModifier, materialized);
            boolean filtersChanged = composer.changed((List) filters.getValue());
            Object uniqueState = composer.rememberedValue();
            // Filters are deduplicated by id, keeping the first occurrence because HashSet.add
            // returns false for a repeat. Ids all, songs, all give all, songs. The result is
            // remembered per filter list.
            if (filtersChanged || uniqueState == empty) {
                Iterable allFilters = (List) filters.getValue();
                HashSet seen = new HashSet<>();
                ArrayList unique = new ArrayList<>();
                for (Object candidate : allFilters) {
                    if (seen.add(((SearchFilter) candidate).id)) {
                        unique.add(candidate);
                    }
                }
                composer.updateRememberedValue(unique);
                uniqueState = unique;
            }
            List uniqueFilters = (List) uniqueState;
            // The chip row exists only when filters remain. Each branch has its own replace group
            // key, so showing or hiding the row does not shift the slots that follow.
            if (!uniqueFilters.isEmpty()) {
                composer.startReplaceGroup(-494263828);
                RowScrollState filterScroll = ListStates.remember(uniqueFilters.size() * 1000, composer, 2);
                // A null action with defaults 4 makes LoadingIndicator use its remembered default
                // action. 48 (0x30) marks the 32.0F argument as settled, and the filter list is
                // the effect key.
                LoadingIndicator(filterScroll, 32.0F, null, uniqueFilters, composer, 48, 4);
                UiModifier faded = BaseState.fadingEdges(Padding.fillMaxWidth(base, 1.0F), filterScroll, 0.14F, 0.0F, 0.08F, 0.0F, 0.0F, composer, 24966, 52);
                Insets contentPadding = new Insets(20.0F, 10.0F, 20.0F, 10.0F);
                Spacing spacing = new Spacing(8.0F, new Assertions((byte) 7));
                // Chips are rebuilt when the filter list instance, filterId (slot value 32) or
                // onFilterSelected (256) changes.
                boolean chipsChanged = composer.changedInstance(uniqueFilters) | (dirty & 0x70) == 32 | (dirty & 0x380) == 256;
                Object chips = composer.rememberedValue();
                if (chipsChanged || chips == empty) {
                    chips = new SwitchFactory(uniqueFilters, filterId, onFilterSelected, (byte) 2);
                    composer.updateRememberedValue(chips);
                }
                EffectHelper.lazyRow(faded, filterScroll, contentPadding, spacing, null, null, false, null, (Lambda1) chips, composer, 24576, 488);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-493155795);
                composer.endGroup(false);
            }
            // Renders one of three load states, each in its own replace group. Absent shows a
            // spinner. LoadError shows its title and message with a "Try Again" button wired to
            // retry. Present shows the results. Any other state closes its empty group and reaches
            // Assertions.unreachable().
            if (Equality.areEqual(mediaObserver, Absent.INSTANCE)) {
                composer.startReplaceGroup(538282746);
                Loader.spinner(null, 320.0F, composer, 48, 5);
                composer.endGroup(false);
            } else if (mediaObserver instanceof LoadError) {
                composer.startReplaceGroup(538284954);
                LoadError loadError = (LoadError) mediaObserver;
                ContentWrapper.messageBlock(loadError.title, loadError.message, null, "Try Again", retry, composer, 3072, 4);
                composer.endGroup(false);
            } else {
                if (!(mediaObserver instanceof Present)) {
                    composer.startReplaceGroup(538285457);
                    composer.endGroup(false);
                    Assertions.unreachable();
                    return;
                }
                composer.startReplaceGroup(-492819476);
                SearchPage page = (SearchPage) ((Present) mediaObserver).value;
                // results holds the page's section items of every type. The song list is drawn
                // from them and from page.localSongs below.
                List results = page.section.items;
                boolean pageChanged = composer.changed(page);
                Object songsState = composer.rememberedValue();
                // Songs are recomputed only when the page changes. Remote Track results of kind
                // SONG are merged with local tracks that have the same id. The local SONG tracks
                // are then appended, and the combined list goes through StringNormalizer.dedupe.
                if (pageChanged || songsState == empty) {
                    Iterable localSongs = page.localSongs;
                    int capacity = StateFactory.mapCapacity(CollectionUtils.sizeOrDefault(localSongs, 10));
                    // The map capacity is StateFactory.mapCapacity of the local count, with 10
                    // used when the size is unknown, raised to at least 16.
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    LinkedHashMap localById = new LinkedHashMap<>(initialCapacity);
                    for (Object local : localSongs) {
                        String id = ((Track) local).id;
                        // Local tracks are indexed by a CacheKey3 wrapping the id, and the lookup
                        // below builds the same wrapper, so a match depends on CacheKey3 equality.
                        // If two local tracks share an id, the one put last stays in the map.
                        localById.put(new CacheKey3(id), local);
                    }
                    ArrayList entries = new ArrayList<>();
                    for (Object result : results) {
                        if (result instanceof Track) {
                            entries.add(result);
                        }
                    }
                    ArrayList remoteSongs = new ArrayList<>();
                    int entryCount = entries.size();
                    int entryIndex = 0;
                    MediaKind songKind;
                    // songKind is assigned on each pass of this loop and is left holding
                    // MediaKind.SONG when the loop exits; the local-only filter further down uses
                    // it.
                    while (true) {
                        songKind = MediaKind.SONG;
                        if (entryIndex >= entryCount) {
                            break;
                        }
                        Object entry = entries.get(entryIndex);
                        entryIndex++;
                        if (((Track) entry).kind == songKind) {
                            remoteSongs.add(entry);
                        }
                    }
                    ArrayList merged = new ArrayList<>(CollectionUtils.sizeOrDefault(remoteSongs, 10));
                    int songCount = remoteSongs.size();
                    int songIndex = 0;
                    // Fill gaps in each remote song from the matching local copy.
                    while (songIndex < songCount) {
                        Object entry = remoteSongs.get(songIndex);
                        songIndex++;
                        Track song = (Track) entry;
                        String id = song.id;
                        // A remote song with no local copy goes into merged unchanged.
                        Track actionEntry = (Track) localById.get(new CacheKey3(id));
                        if (actionEntry != null) {
                            ArtworkSource artworkSource = song.artwork;
                            List localArtists = actionEntry.artists;
                            int localArtistCount = localArtists.size();
                            List remoteArtists = song.artists;
                            // The longer artist list wins, and a tie keeps the remote list: remote
                            // with 1 artist and local with 2 gives the local pair.
                            List artists = localArtistCount > remoteArtists.size() ? localArtists : remoteArtists;
                            AlbumRef album = song.album;
                            // album, duration, year and plays fall back to the local value only
                            // when the remote one is null. Artwork falls back when the remote
                            // artwork has no sources, and explicit is true if either copy is
                            // explicit. For remote duration null and local 215000, the merged song
                            // gets 215000.
                            if (album == null) {
                                album = actionEntry.album;
                            }
                            Long duration = song.duration;
                            if (duration == null) {
                                duration = actionEntry.duration;
                            }
                            if (artworkSource.sources.isEmpty()) {
                                artworkSource = actionEntry.artwork;
                            }
                            boolean explicit = song.explicit || actionEntry.explicit;
                            Integer trackNumber = song.year;
                            if (trackNumber == null) {
                                trackNumber = actionEntry.year;
                            }
                            String genre = song.plays;
                            if (genre == null) {
                                genre = actionEntry.plays;
                            }
                            song = Track.copy(song, null, artists, album, duration, artworkSource, null, explicit, trackNumber, genre, null, 14659);
                        }
                        merged.add(song);
                    }
                    ArrayList localOnly = new ArrayList<>();
                    for (Object local : localSongs) {
                        if (((Track) local).kind == songKind) {
                            localOnly.add(local);
                        }
                    }
                    // merged comes first, so StringNormalizer.dedupe meets each remote-based copy
                    // before any local track appended after it.
                    songsState = StringNormalizer.dedupe(ArrayUtils.plus(merged, localOnly));
                    composer.updateRememberedValue(songsState);
                }
                List songs = (List) songsState;
                boolean expandedChanged = composer.changed(page);
                Object expandedState = composer.rememberedValue();
                if (expandedChanged || expandedState == empty) {
                    // expanded starts true when a filter is selected, so a filtered search shows
                    // every song at once, and false otherwise. Like the three states below, it is
                    // reset whenever the page changes.
                    expandedState = StateFactory.mutableStateOf(searchFilter != null);
                    composer.updateRememberedValue(expandedState);
                }
                MutableValue expanded = (MutableValue) expandedState;
                boolean extraChanged = composer.changed(page);
                Object extraState = composer.rememberedValue();
                if (extraChanged || extraState == empty) {
                    extraState = StateFactory.mutableStateOf(emptyList);
                    composer.updateRememberedValue(extraState);
                }
                MutableValue extraSongs = (MutableValue) extraState;
                boolean continuationChanged = composer.changed(page);
                Object continuationState = composer.rememberedValue();
                if (continuationChanged || continuationState == empty) {
                    // continuation holds a ContinuationToken wrapping the page's continuation
                    // value, or null when the page has no continuation or its value is null.
                    String token = page.continuation != null ? page.continuation.value : null;
                    continuationState = StateFactory.mutableStateOf(token != null ? new ContinuationToken(token) : null);
                    composer.updateRememberedValue(continuationState);
                }
                MutableValue continuation = (MutableValue) continuationState;
                boolean loadingChanged = composer.changed(page);
                Object loadingState = composer.rememberedValue();
                if (loadingChanged || loadingState == empty) {
                    loadingState = StateFactory.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(loadingState);
                }
                MutableValue loadingMore = (MutableValue) loadingState;
                Object scopeState = composer.rememberedValue();
                if (scopeState == empty) {
                    // The coroutine scope is remembered once, with no key, and is handed to
                    // LoadMoreAction.
                    scopeState = MathUtils.rememberScope(composer);
                    composer.updateRememberedValue(scopeState);
                }
                CoroutineScope taskScope = (CoroutineScope) scopeState;
                // The empty message needs both lists empty. Since songs also take page.localSongs
                // of kind SONG, local matches alone are enough to keep the result sections.
                if (results.isEmpty() && songs.isEmpty()) {
                    composer.startReplaceGroup(-492146466);
                    ContentWrapper.messageBlock("Nothing By That Name", "Try fewer words, or another spelling.", null, null, null, composer, 54, 28);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-491942517);
                    // extraSongs, which LoadMoreAction receives, is appended after the page's
                    // songs before the dedupe.
                    ArrayList allSongs = StringNormalizer.dedupe(ArrayUtils.plus(songs, (List) extraSongs.getValue()));
                    ArrayList videoCandidates = new ArrayList<>();
                    for (Object result : results) {
                        if (result instanceof Track) {
                            videoCandidates.add(result);
                        }
                    }
                    ArrayList videos = new ArrayList<>();
                    int videoCount = videoCandidates.size();
                    int videoIndex = 0;
                    while (videoIndex < videoCount) {
                        Object candidate = videoCandidates.get(videoIndex);
                        videoIndex++;
                        MediaKind mediaKind = ((Track) candidate).kind;
                        // Videos are Track results of kind MUSIC_VIDEO or VIDEO, deduplicated; the
                        // episodes gathered next are Track results of kind EPISODE.
                        if (mediaKind == MediaKind.MUSIC_VIDEO || mediaKind == MediaKind.VIDEO) {
                            videos.add(candidate);
                        }
                    }
                    ArrayList uniqueVideos = StringNormalizer.dedupe(videos);
                    ArrayList episodeCandidates = new ArrayList<>();
                    for (Object result : results) {
                        if (result instanceof Track) {
                            episodeCandidates.add(result);
                        }
                    }
                    ArrayList episodes = new ArrayList<>();
                    int episodeCount = episodeCandidates.size();
                    int episodeIndex = 0;
                    while (episodeIndex < episodeCount) {
                        Object candidate = episodeCandidates.get(episodeIndex);
                        episodeIndex++;
                        if (((Track) candidate).kind == MediaKind.EPISODE) {
                            episodes.add(candidate);
                        }
                    }
                    // Artists, albums, playlists and podcasts are picked from the results by
                    // runtime type, keeping result order.
                    ArrayList artists = new ArrayList<>();
                    for (Object result : results) {
                        if (result instanceof ArtistItem) {
                            artists.add(result);
                        }
                    }
                    ArrayList albums = new ArrayList<>();
                    for (Object result : results) {
                        if (result instanceof AlbumItem) {
                            albums.add(result);
                        }
                    }
                    ArrayList playlists = new ArrayList<>();
                    for (Object result : results) {
                        if (result instanceof PlaylistItem) {
                            playlists.add(result);
                        }
                    }
                    ArrayList podcasts = new ArrayList<>();
                    for (Object result : results) {
                        if (result instanceof PodcastItem) {
                            podcasts.add(result);
                        }
                    }
                    if (!allSongs.isEmpty()) {
                        composer.startReplaceGroup(-491157349);
                        SectionHeader(6, composer, "Songs");
                        // Collapsed, the list shows the first five songs via take. Expanded, it
                        // shows all of them, extra songs included.
                        Equality.songList(((Boolean) expanded.getValue()).booleanValue() ? allSongs : ArrayUtils.take(allSongs, 5), false, null, true,
                                false, composer, 3072, 22);
                        // "More" shows while collapsed with over five songs, or while expanded with a continuation left.
                        boolean showMore;
                        // With 7 songs and expanded false, the test fails and showMore is true;
                        // with 5 songs and expanded false it is false. Once expanded, it is true
                        // only while the continuation holds a non-null value.
                        if ((Boolean) expanded.getValue() || allSongs.size() <= 5) {
                            showMore = false;
                            if ((Boolean) expanded.getValue()) {
                                ContinuationToken next = (ContinuationToken) continuation.getValue();
                                showMore = (next != null ? next.value : null) != null;
                            }
                        } else {
                            showMore = true;
                        }
                        if (showMore) {
                            NodeHelpers.spacerGroup(composer, -490800539, base, 14.0F, composer);
                            UiModifier buttonRow = Padding.fillMaxWidth(base, 1.0F);
                            LayoutPolicy centered = BoxLayouts.measurePolicy(Alignment2.CENTER, false);
                            int compoundKeyHash2 = Long.hashCode(composer.compoundKeyHash);
                            LocalMap chain2 = composer.currentCompositionLocalMap();
                            UiModifier rowMaterialized = BitmapDecoder.materialize(composer, buttonRow);
                            ThemeColors.INSTANCE.getClass();
                            composer.startReplaceableGroup();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            SharedHelpers.set(composer, setPolicy, centered);
                            SharedHelpers.set(composer, setLocals, chain2);
                            NodeHelpers.setCompositeKeyHash(compoundKeyHash2, composer, setKeyHash, composer);
                            SharedHelpers.set(composer, setModifier, rowMaterialized);
                            // The button label switches to "Finding more" while loadingMore is
                            // true.
                            String label = ((Boolean) loadingMore.getValue()).booleanValue() ? "Finding more" : "More songs";
                            // LoadMoreAction captures the three page states, extraSongs, the
                            // scope, the source and the page. It is rebuilt when any of them
                            // changes.
                            boolean moreChanged = composer.changed(expanded) | composer.changed(loadingMore) | composer.changed(continuation) | composer.changedInstance(taskScope) | composer.changedInstance(source) | composer.changedInstance(page) | composer.changed(extraSongs);
                            Object more = composer.rememberedValue();
                            if (moreChanged || more == empty) {
                                more = new LoadMoreAction(taskScope, expanded, loadingMore, continuation, source, page, extraSongs);
                                composer.updateRememberedValue(more);
                            }
                            GradientBanner3.pillButton(label, null, null, null, (ClickAction) more, false, true, composer, 12582912, 110);
                            // true closes the centered box node. The following false closes the
                            // group that NodeHelpers.spacerGroup opened under its key, matching
                            // the empty group in the other branch.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-489624275);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-489602451);
                        composer.endGroup(false);
                    }
                    // Each remaining section sits in a replace group whose key differs between the
                    // shown case and the empty case; the endGroup after each if/else closes
                    // whichever group was opened.
                    if (!artists.isEmpty()) {
                        composer.startReplaceGroup(-489554649);
                        SectionHeader(6, composer, "Artists");
                        Equality.cardRow(artists, false, composer, 0, 2);
                    } else {
                        composer.startReplaceGroup(-489518131);
                    }
                    composer.endGroup(false);
                    if (!albums.isEmpty()) {
                        composer.startReplaceGroup(-489471383);
                        SectionHeader(6, composer, "Albums");
                        Equality.cardRow(albums, false, composer, 0, 2);
                    } else {
                        composer.startReplaceGroup(-489436787);
                    }
                    composer.endGroup(false);
                    if (!uniqueVideos.isEmpty()) {
                        composer.startReplaceGroup(-489389636);
                        SectionHeader(6, composer, "Videos");
                        Equality.cardRow(uniqueVideos, true, composer, 48, 0);
                    } else {
                        composer.startReplaceGroup(-489342547);
                    }
                    composer.endGroup(false);
                    if (!playlists.isEmpty()) {
                        composer.startReplaceGroup(-489292637);
                        SectionHeader(6, composer, "Playlists");
                        Equality.cardRow(playlists, false, composer, 0, 2);
                    } else {
                        composer.startReplaceGroup(-489252275);
                    }
                    composer.endGroup(false);
                    // Podcasts and episodes share one section, podcasts first, shown when either
                    // list is non-empty.
                    if (podcasts.isEmpty() && episodes.isEmpty()) {
                        composer.startReplaceGroup(-489129267);
                    } else {
                        composer.startReplaceGroup(-489178278);
                        SectionHeader(6, composer, "Podcasts");
                        Equality.cardRow(ArrayUtils.plus(podcasts, episodes), false, composer, 0, 2);
                    }
                    composer.endGroup(false);
                    // Closes the sections group opened at the start of this branch.
                    composer.endGroup(false);
                }
                // Closes the Present group opened before the page was read.
                composer.endGroup(false);
            }
            // Closes the outer column node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartGroup restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new NoticeContentLambda((byte) 15, changed, query, filterId, onFilterSelected);
        }
    }

    /**
     * Builds the home screen. It gathers the app container, player and navigation objects, keeps
     * the search state, starts background tasks and lays out a box holding an explore backdrop, a
     * lazy column driven by SearchScreenContent and, when asked, a recognition dialog. It has no
     * parameters besides changed, so the skip test uses changed alone.
     */
    public static final void HomeScreen(int changed, ComposeContext context) {
        ComposeContextImpl composer = (ComposeContextImpl) context;
        composer.startRestartGroup(1922741854);
        // changed != 0 means the caller marked something. With 0, the decision rests on bit 0 and
        // the composer.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            AppContainer container = (AppContainer) composer.consume(ActionInvoker.APP_LOCAL);
            PlayerController playerController = (PlayerController) composer.consume(SharedHelpers2.PLAYER_LOCAL);
            SourceRepository sources = container.dataSources;
            LibraryRepository repo = container.library;
            MediaSource source = sources.getMainSource();
            Object scopeState = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (scopeState == empty) {
                scopeState = MathUtils.rememberScope(composer);
                composer.updateRememberedValue(scopeState);
            }
            // This scope lives as long as its slot and is passed to the playback watcher, the
            // content and the dialog's submit action.
            CoroutineScope scope = (CoroutineScope) scopeState;
            Nav2 nav2 = (Nav2) composer.consume(DefaultLocalProvider.NAV_LOCAL);
            Nav3 nav3 = (Nav3) composer.consume(DefaultLocalProvider.NAV3_LOCAL);
            Object[] inputKeys = new Object[0];
            Object inputInit = composer.rememberedValue();
            if (inputInit == empty) {
                inputInit = new InitialValueSupplier((byte) 21);
                composer.updateRememberedValue(inputInit);
            }
            // The typed query text, restored through Equality.rememberSaveable with an empty key
            // array, so no key ever resets it. Its initializer, InitialValueSupplier variant 21,
            // is created once.
            MutableValue queryInput = (MutableValue) Equality.rememberSaveable(inputKeys, (ClickAction) inputInit, composer);
            Object[] submittedKeys = new Object[0];
            Object submittedInit = composer.rememberedValue();
            if (submittedInit == empty) {
                submittedInit = new InitialValueSupplier((byte) 22);
                composer.updateRememberedValue(submittedInit);
            }
            // submittedQuery holds the last submitted query or null. selectedFilter below is kept
            // the same way and is set to null by submitSearch.
            MutableValue submittedQuery = (MutableValue) Equality.rememberSaveable(submittedKeys, (ClickAction) submittedInit, composer);
            Object[] filterKeys = new Object[0];
            Object filterInit = composer.rememberedValue();
            if (filterInit == empty) {
                filterInit = new InitialValueSupplier((byte) 23);
                composer.updateRememberedValue(filterInit);
            }
            MutableValue selectedFilter = (MutableValue) Equality.rememberSaveable(filterKeys, (ClickAction) filterInit, composer);
            Object pendingInit = composer.rememberedValue();
            if (pendingInit == empty) {
                // pendingState and loadingFlag are plain remembered state, not saveable; both go
                // to QueryWatchTask and SearchScreenContent.
                pendingInit = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(pendingInit);
            }
            MutableValue pendingState = (MutableValue) pendingInit;
            Object loadingInit = composer.rememberedValue();
            if (loadingInit == empty) {
                loadingInit = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(loadingInit);
            }
            MutableValue loadingFlag = (MutableValue) loadingInit;
            Object[] dialogKeys = new Object[0];
            Object dialogInit = composer.rememberedValue();
            if (dialogInit == empty) {
                dialogInit = new InitialValueSupplier((byte) 24);
                composer.updateRememberedValue(dialogInit);
            }
            // dialogVisible is kept through rememberSaveable like the query states and decides
            // below whether the recognition screen is composed.
            MutableValue dialogVisible = (MutableValue) Equality.rememberSaveable(dialogKeys, (ClickAction) dialogInit, composer);
            // A Room flow over the "search" table, collected below into history, so it emits again
            // when that table changes.
            QueryFlow historyFlow = FlowUtil.createFlow(((LibraryStore) repo.store).database, false, new String[]{"search"}, new DaoQueryContinuation(2, null, (byte) 8));
            ListUtils emptyList = ListUtils.INSTANCE;
            // Each flow is collected with an empty list as its initial value, so history,
            // recent(60), top(160) and saved all read as empty until their first emission.
            MutableValue history = BaseState.collectWithInitial(historyFlow, emptyList, composer, 48);
            MutableValue recentPlays = BaseState.collectWithInitial(repo.recent(60), emptyList, composer, 48);
            MutableValue topTracks = BaseState.collectWithInitial(repo.top(160), emptyList, composer, 48);
            MutableValue savedItems = BaseState.collectWithInitial(repo.saved, emptyList, composer, 48);
            List recentValue = (List) recentPlays.getValue();
            List topValue = (List) topTracks.getValue();
            List savedValue = (List) savedItems.getValue();
            // The taste profile is rebuilt when any of the three lists changes; both lines use |
            // so all three comparisons run on every pass.
            boolean playsChanged = composer.changed(recentValue) | composer.changed(topValue);
            boolean profileChanged = composer.changed(savedValue) | playsChanged;
            Object profileState = composer.rememberedValue();
            if (profileChanged || profileState == empty) {
                profileState = TasteProfileFactory.build(container.profileStore, (List) recentPlays.getValue(), (List) topTracks.getValue(), (List) savedItems.getValue(), 0L, 24);
                composer.updateRememberedValue(profileState);
            }
            TasteProfile tasteProfile = (TasteProfile) profileState;
            Object mixState = composer.rememberedValue();
            if (mixState == empty) {
                // The stored value under "home:ai_mix" is read only on the first pass to seed
                // aiMix. After that, the state object itself is what HomeRefreshTask and
                // SearchScreenContent receive.
                mixState = StateFactory.mutableStateOf(container.preferences.read("home:ai_mix"));
                composer.updateRememberedValue(mixState);
            }
            MutableValue aiMix = (MutableValue) mixState;
            Integer recentCount = ((List) recentPlays.getValue()).size();
            Integer savedCount = ((List) savedItems.getValue()).size();
            // The refresh task is rebuilt when any input changes, but launchedEffect is keyed on
            // the recent and saved counts. Saving a fourth item (3 to 4) changes the key, while a
            // change that keeps both sizes does not.
            boolean refreshChanged = composer.changed(recentPlays) | composer.changed(savedItems) | composer.changedInstance(container) | composer.changedInstance(source) | composer.changed(topTracks);
            Object refresh = composer.rememberedValue();
            if (refreshChanged || refresh == empty) {
                refresh = new HomeRefreshTask(container, source, recentPlays, savedItems, topTracks, aiMix, null, (byte) 8);
                composer.updateRememberedValue(refresh);
            }
            MathUtils.launchedEffect(recentCount, savedCount, (Lambda2) refresh, composer);
            boolean sourceChanged = composer.changedInstance(source);
            Object exploreLoader = composer.rememberedValue();
            if (sourceChanged || exploreLoader == empty) {
                exploreLoader = new ExploreLoadTask(source, null, (byte) 3);
                composer.updateRememberedValue(exploreLoader);
            }
            // The explore page loads under the fixed key "explore", and 6 fills the slot of that
            // constant. The pair yields the load state and a retry action, both handed to
            // SearchScreenContent.
            AccountTarget load = ActionInvoker.rememberLoad("explore", false, (Lambda1) exploreLoader, composer, 6, 2);
            MediaObserver mediaObserver = (MediaObserver) load.first;
            ClickAction retry = (ClickAction) load.second;
            Object flagsState = composer.rememberedValue();
            if (flagsState == empty) {
                // A single HomeUiFlags instance for the life of the slot. Since this slot never
                // replaces it, it is left out of the content comparison below.
                flagsState = new HomeUiFlags();
                composer.updateRememberedValue(flagsState);
            }
            HomeUiFlags uiFlags = (HomeUiFlags) flagsState;
            String inputValue = (String) queryInput.getValue();
            boolean watchChanged = composer.changed(queryInput) | composer.changed(submittedQuery) | composer.changedInstance(source);
            Object watch = composer.rememberedValue();
            if (watchChanged || watch == empty) {
                watch = new QueryWatchTask(source, queryInput, submittedQuery, pendingState, loadingFlag, null);
                composer.updateRememberedValue(watch);
            }
            // Keyed on the typed text, so each edit gives QueryWatchTask a new key. The task
            // receives both query states, pendingState and loadingFlag.
            MathUtils.launchedEffect(composer, (Lambda2) watch, inputValue);
            String playbackKey = (String) playerController.session.current.getValue();
            boolean playbackChanged = composer.changed(playerController) | composer.changed(queryInput) | composer.changed(submittedQuery) | composer.changed(selectedFilter) | composer.changedInstance(nav2) | composer.changedInstance(scope) | composer.changedInstance(container);
            Object playbackWatch = composer.rememberedValue();
            if (playbackChanged || playbackWatch == empty) {
                playbackWatch = new PlaybackWatchTask(playerController, nav2, scope, queryInput, submittedQuery, selectedFilter, container, null);
                composer.updateRememberedValue(playbackWatch);
            }
            // Keyed on the value of playerController.session.current.
            MathUtils.launchedEffect(composer, (Lambda2) playbackWatch, playbackKey);
            // idle means nothing typed and nothing submitted. It drives the backdrop and the top
            // padding and, together with focus, the rise target.
            boolean idle = ((String) queryInput.getValue()).length() == 0 && (String) submittedQuery.getValue() == null;
            Object focusedState = composer.rememberedValue();
            if (focusedState == empty) {
                focusedState = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusedState);
            }
            MutableValue searchFocused = (MutableValue) focusedState;
            boolean active;
            // active is true when the field is focused, or when the typed text is non-empty and
            // differs from the submitted query. Unfocused with "abc" typed and "abc" submitted
            // gives false; unfocused with "abc" typed and nothing submitted gives true; unfocused
            // with empty text gives false.
            if (!(Boolean) searchFocused.getValue() && (((String) queryInput.getValue()).length() <= 0
                    || Equality.areEqual((String) queryInput.getValue(), (String) submittedQuery.getValue()))) {
                active = false;
            } else {
                active = true;
            }
            // searchActive and queryEmpty wrap the latest values in state objects handed to
            // DismissPointerHandler, which reads the current values through them.
            MutableValue searchActive = StateFactory.rememberUpdated(active, composer);
            MutableValue queryEmpty = StateFactory.rememberUpdated(((String) queryInput.getValue()).length() == 0, composer);
            ClickAction localAction = (ClickAction) composer.consume(NavTreeKt.ACTION_LOCAL);
            Object overlayState = composer.rememberedValue();
            if (overlayState == empty) {
                // The overlay flag is a derived state built once, from the local action consumed
                // on the first pass.
                overlayState = DerivedStateFactory.derived(new DerivedFlagLambda(localAction, (byte) 22));
                composer.updateRememberedValue(overlayState);
            }
            ObservableValue overlayShown = (ObservableValue) overlayState;
            Boolean overlayValue = (Boolean) overlayShown.getValue();
            // getClass() on a null Boolean throws NullPointerException, so a null derived value
            // fails here before it is used as an effect key.
            overlayValue.getClass();
            boolean navChanged = composer.changedInstance(nav2);
            Object overlaySync = composer.rememberedValue();
            if (navChanged || overlaySync == empty) {
                overlaySync = new StateSyncTask(nav2, overlayShown, null, (byte) 13);
                composer.updateRememberedValue(overlaySync);
            }
            MathUtils.launchedEffect(composer, (Lambda2) overlaySync, overlayValue);
            // Back handling is on only when no overlay shows and search is either active or has a
            // submitted query. With "jazz" submitted, no focus and the overlay hidden, it is on.
            boolean backEnabled = !(Boolean) overlayShown.getValue() && (active || (String) submittedQuery.getValue() != null);
            boolean backChanged = composer.changed(active) | composer.changedInstance(nav2) | composer.changed(queryInput) | composer.changed(submittedQuery) | composer.changed(selectedFilter);
            Object back = composer.rememberedValue();
            if (backChanged || back == empty) {
                back = new BackAction(active, nav2, submittedQuery, queryInput, selectedFilter);
                composer.updateRememberedValue(back);
            }
            MathUtils.backHandler(backEnabled, (ClickAction) back, composer, 0, 0);
            Object headerRef = composer.rememberedValue();
            if (headerRef == empty) {
                // headerBounds and fieldBounds are one-element arrays used as mutable cells.
                // BoundsCapture receives headerBounds, SearchScreenContent receives fieldBounds,
                // and DismissPointerHandler gets both.
                headerRef = new BoundsRef[1];
                composer.updateRememberedValue(headerRef);
            }
            BoundsRef[] headerBounds = (BoundsRef[]) headerRef;
            Object fieldRef = composer.rememberedValue();
            if (fieldRef == empty) {
                fieldRef = new BoundsRef[1];
                composer.updateRememberedValue(fieldRef);
            }
            BoundsRef[] fieldBounds = (BoundsRef[]) fieldRef;
            // rise targets 0 only when idle and unfocused, otherwise 1; AnimatedFloat animates
            // toward it under the label "rise".
            float rise = idle && !((Boolean) searchFocused.getValue()).booleanValue() ? 0.0F : 1.0F;
            EasingDefaults defaults = Easings.defaults;
            ObservableValue riseAnimation = AnimatedFloat.animateTo(rise, Easings.spec(0.52F, 0.88F, null), "rise", composer, 3072);
            Theme theme = Easings2.current(composer);
            Present loaded;
            // Backdrop artwork comes only from a Present explore page; any other load state, or a
            // null page, leaves list empty.
            if (mediaObserver instanceof Present) {
                loaded = (Present) mediaObserver;
            } else {
                loaded = null;
            }
            ExplorePage explorePage;
            List list;
            if (loaded != null && (explorePage = (ExplorePage) loaded.value) != null) {
                ArrayList sections = explorePage.sections;
                ArrayList picks = new ArrayList<>();
                int sectionCount = sections.size();
                int sectionIndex = 0;
                while (sectionIndex < sectionCount) {
                    Object section = sections.get(sectionIndex);
                    sectionIndex++;
                    Iterable items = ((ExploreSection) section).items;
                    ArrayList matching = new ArrayList<>();
                    for (Object candidate : items) {
                        TitledItem titledItem = (TitledItem) candidate;
                        // In each section, album items and SONG tracks are kept in order. Sections
                        // [album A, video V] and [song S] give the artworks of A, then S.
                        if (titledItem instanceof AlbumItem || titledItem instanceof Track && ((Track) titledItem).kind == MediaKind.SONG) {
                            matching.add(candidate);
                        }
                    }
                    MutableCollectionOps.addAll(picks, matching);
                }
                ArrayList artworks = new ArrayList<>(CollectionUtils.sizeOrDefault(picks, 10));
                list = artworks;
                int pickCount = picks.size();
                int pickIndex = 0;
                while (pickIndex < pickCount) {
                    Object pick = picks.get(pickIndex);
                    pickIndex++;
                    artworks.add(((TitledItem) pick).artwork());
                }
            } else {
                list = null;
            }
            if (list == null) {
                list = emptyList;
            }
            RowScrollState listState = RecordCache.rememberListState(composer);
            ScreenDensity density = (ScreenDensity) composer.consume(DefaultLocalProvider.DENSITY);
            boolean scrollChanged = composer.changed(listState) | composer.changed(density);
            Object scrollAction = composer.rememberedValue();
            if (scrollChanged || scrollAction == empty) {
                // ScrollToTopAction is rebuilt when the list state or density changes and is
                // handed to the backdrop.
                scrollAction = new ScrollToTopAction(listState, density, (byte) 2);
                composer.updateRememberedValue(scrollAction);
            }
            ClickAction scrollToTop = (ClickAction) scrollAction;
            FillModifier fill = Padding.FILL_MAX_SIZE;
            boolean boundsChanged = composer.changedInstance(headerBounds);
            Object capture = composer.rememberedValue();
            if (boundsChanged || capture == empty) {
                capture = new BoundsCapture(headerBounds, (byte) 0);
                composer.updateRememberedValue(capture);
            }
            // BoundsCapture, holding headerBounds, is attached as a draw-with-content hook on the
            // full-size box.
            UiModifier captured = BitmapDecoder.drawWithContent(fill, (Lambda1) capture);
            boolean pointerChanged = composer.changed(searchActive) | composer.changedInstance(headerBounds) | composer.changedInstance(fieldBounds) | composer.changed(queryEmpty) | composer.changedInstance(nav2) | composer.changed(queryInput) | composer.changed(submittedQuery);
            Object pointerState = composer.rememberedValue();
            if (pointerChanged || pointerState == empty) {
                pointerState = new DismissPointerHandler(searchActive, headerBounds, fieldBounds, queryEmpty, nav2, submittedQuery, queryInput);
                composer.updateRememberedValue(pointerState);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) pointerState;
            // The pointer handler object is rebuilt when any state it holds or either bounds
            // holder changes; PointerKeys.UNIT is a constant key.
            UiModifier withPointer = PointerModifiers.pointerInput(captured, PointerKeys.UNIT, handler);
            LayoutPolicy policy = BoxLayouts.measurePolicy(Alignment2.TOP_START, false);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap chain = composer.currentCompositionLocalMap();
            UiModifier materialized = BitmapDecoder.materialize(composer, withPointer);
            ThemeColors.INSTANCE.getClass();
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(LayoutTable.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            SharedHelpers.set(composer, ImageUtils.SET_MEASURE_POLICY, policy);
            SharedHelpers.set(composer, ImageUtils.SET_LOCALS, chain);
            Integer keyHash = compoundKeyHash;
            SharedHelpers.set(composer, ImageUtils.SET_KEY_HASH, keyHash);
            SharedHelpers.updateKeyHash(composer);
            SharedHelpers.set(composer, ImageUtils.SET_MODIFIER, materialized);
            // The backdrop shows only while idle and with at least one artwork. Fading in and
            // fading out use separate Easings specs.
            boolean showBackdrop = idle && !list.isEmpty();
            boolean liquid;
            // liquid is true only when the ambient surface style is SelectionMode2.Liquid; it goes
            // to both the backdrop and the content.
            if (composer.consume(UiLocals.SURFACE_STYLE) == SelectionMode2.Liquid) {
                liquid = true;
            } else {
                liquid = false;
            }
            EasingDefaults transitionDefaults = Easings.defaults;
            CollectionUtils.animatedVisibility(showBackdrop, null, Transitions.fadeIn(Easings.spec(0.6F, 1.0F, null), 2), Transitions.fadeOut(Easings.spec(0.35F, 1.0F, null), 2), null,
                    MathUtils.composableLambda(303782208, new ExploreBackdropLambda(list, scrollToTop, liquid, theme), composer), composer, 196608, 18);
            // The content's top padding is 0 while idle and 156 otherwise.
            Insets contentPadding = BaseState.topPadding(idle ? 0.0F : 156.0F);
            // Every SearchScreenContent input that can change is compared. uiFlags, loadingFlag,
            // searchFocused, pendingState and aiMix are left out because each is remembered once
            // with no key and keeps its identity.
            boolean contentChanged = composer.changed(riseAnimation) | composer.changed(queryInput) | composer.changed(showBackdrop) | composer.changed(liquid) | composer.changed(theme) | composer.changedInstance(fieldBounds) | composer.changed(submittedQuery) | composer.changed(selectedFilter)
                    | composer.changedInstance(nav2) | composer.changedInstance(scope) | composer.changedInstance(container) | composer.changed(nav3) | composer.changed(dialogVisible) | composer.changed(history) | composer.changedInstance(tasteProfile) | composer.changed(listState) | composer.changed(playerController)
                    | composer.changed(recentPlays) | composer.changedInstance(mediaObserver) | composer.changed(retry);
            Object content = composer.rememberedValue();
            if (contentChanged || content == empty) {
                content = new SearchScreenContent(mediaObserver, riseAnimation, showBackdrop, liquid, theme, fieldBounds, queryInput, submittedQuery, selectedFilter, nav2, scope, container,
                        uiFlags, nav3, dialogVisible, loadingFlag, searchFocused, pendingState, history, tasteProfile, listState, playerController, aiMix, recentPlays, retry);
                composer.updateRememberedValue(content);
            }
            EffectHelper.lazyColumn(fill, listState, contentPadding, null, null, null, false, null, (Lambda1) content, composer, 6, 504);
            // The recognition screen is composed only while dialogVisible is true, inside its own
            // replace group; the other branch opens an empty group under a different key.
            if ((Boolean) dialogVisible.getValue()) {
                composer.startReplaceGroup(1376547396);
                boolean dialogChanged = composer.changed(dialogVisible);
                Object dismiss = composer.rememberedValue();
                if (dialogChanged || dismiss == empty) {
                    dismiss = new DismissDialogAction(dialogVisible, (byte) 2);
                    composer.updateRememberedValue(dismiss);
                }
                ClickAction onDismiss = (ClickAction) dismiss;
                boolean submitChanged = composer.changed(dialogVisible) | composer.changed(queryInput) | composer.changed(submittedQuery) | composer.changed(selectedFilter) | composer.changedInstance(nav2) | composer.changedInstance(scope) | composer.changedInstance(container);
                Object submit = composer.rememberedValue();
                if (submitChanged || submit == empty) {
                    // The submit lambda receives dialogVisible, nav2, scope, the three query
                    // states and the container, and it is rebuilt when any of them changes.
                    submit = new ActionFunction(dialogVisible, nav2, scope, queryInput, submittedQuery, selectedFilter, container, (byte) 3);
                    composer.updateRememberedValue(submit);
                }
                ComposeHelpers.showRecognitionScreen(onDismiss, (Lambda1) submit, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1376768426);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartGroup restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // HomeScreen has no argument but changed, so its restart block holds only that value.
            restartScope.block = new PropertyMerger(changed, (byte) 10);
        }
    }

    /**
     * Submits query. Text that StringSearch.isBlank reports as blank changes nothing. Otherwise
     * the typed and submitted states both become query, the filter state is cleared, nav2 is
     * dismissed and a SearchTask holding the container and query is launched in scope. All three
     * state writes happen before the launch call.
     */
    public static final void submitSearch(Nav2 nav2, CoroutineScope scope, MutableValue input, MutableValue submitted, MutableValue filter, AppContainer appContainer, String query) {
        if (StringSearch.isBlank(query)) {
            return;
        }
        input.setValue(query);
        submitted.setValue(query);
        filter.setValue(null);
        Nav2.dismiss(nav2);
        CollectionUtils.launch(scope, null, new SearchTask(appContainer, query, null, (byte) 2), 3);
    }

    /**
     * Shows recommendations inside a padded card, or nothing when recommendations is null or both
     * its primary and secondary lists are empty. The player controller is read here and passed
     * into RecommendationContent along with the click handler.
     */
    public static final void RecommendationRow(RecommendationSet recommendations, Function1 onItemClick, ComposeContext context, int changed) {
        ComposeContextImpl composer = (ComposeContextImpl) context;
        composer.startRestartGroup(-117121728);
        // recommendations and onItemClick are both compared by identity; 0x13 and 18 form the
        // two-slot skip test.
        int dirty = (composer.changedInstance(recommendations) ? 4 : 2) | changed | (composer.changedInstance(onItemClick) ? 32 : 16);
        RestartGroup restartScope;
        SwitchFactory3 restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            PlayerController playerController = (PlayerController) composer.consume(SharedHelpers2.PLAYER_LOCAL);
            // Null or empty input closes the restart group with variant 0 and returns before
            // anything is emitted; the normal path ends with variant 1.
            if (recommendations == null || recommendations.primary.isEmpty() && recommendations.secondary.isEmpty()) {
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restart = new SwitchFactory3(recommendations, onItemClick, changed, (byte) 0);
                    restartScope.block = restart;
                    return;
                }
                return;
            }
            GradientBanner3.card(BaseState.padding(ModifierCompanion.INSTANCE, 20.0F, 20.0F, 20.0F, 0.0F, 8), null,
                    MathUtils.composableLambda(1425716743, new RecommendationContent(recommendations, onItemClick, playerController, (byte) 9), composer), composer, 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restart = new SwitchFactory3(recommendations, onItemClick, changed, (byte) 1);
        restartScope.block = restart;
    }
}
