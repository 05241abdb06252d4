package app.core;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Composable sections of the listening summary screen. Each show* method wraps its work in a
 * restart group keyed by a fixed number and takes the caller's $changed bits. It finishes by
 * leaving a block that reruns it alone with the same arguments.
 */
public abstract class WrappedCards {
    /**
     * Value shown for stats before the history flow first emits, so stats may be null in
     * showNameSection.
     */
    public static WrappedData wrappedData;
    /**
     * Last profile candidate, used only while a session exists.
     */
    public static ResolvedName fallbackName;
    /**
     * Artist items shown until the artist producer first emits.
     */
    public static List defaultItems = EmptyList.INSTANCE;
    /**
     * Monday first. Every weekday-indexed list uses this order, so index 0 is Monday.
     */
    public static final List weekdays = CollectionUtils.listOf(new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
            "Saturday", "Sunday"});

    public static final void showHeroCard(String userName, WrappedData stats, ArtworkSource topArtist, ClickAction onEditProfile,
            ClickAction onExport, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1272811553);
        // Each parameter owns a 3-bit slot of dirty starting at bit 1: userName bits 1–3, stats
        // 4–6, topArtist 7–9, onEditProfile 10–12, onExport 13–15. A comparison sets the slot to
        // the higher value (4, 32, 256, 16384) when the argument changed and to the lower one when
        // it did not.
        int dirty = $changed | (composerImpl.changed(userName) ? 4 : 2) | (composerImpl.changedInstance(stats) ? 32 : 16)
                | (composerImpl.changedInstance(topArtist) ? 256 : 128) | (composerImpl.changedInstance(onExport) ? 16384 : 8192);
        // The mask 0x2493 keeps bit 0 and the low bit of every slot. The body is skipped only when
        // the result equals 9362, which means bit 0 is clear and every slot reads unchanged. A new
        // parameter needs one more slot in both numbers.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Modifier fullWidth = Sizes.fillMaxWidth(ScreenModifiers.base, 1.0F);
            WeakHashMap insetsCache = InsetsHolders.CACHE;
            Modifier padded = ComposeUtils.paddingWithDefaults(
                    ColorBackgrounds.background(fullWidth, Palettes.current(composerImpl).surface), 20.0F, 24.0F, 20.0F, 0.0F, 8);
            HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutDefaults.top, centerHorizontally, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier modifier = ComposedModifiers.materialize(composerImpl, padded);
            UiNodeSetters.INSTANCE.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory constructor = UiNodes.Constructor;
            // A layout node is created only while the composer is inserting. On later passes the
            // existing node is reused and updated by the setters below.
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            Updaters.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = NodeSetters.SetCompositionLocalMap;
            Updaters.set(composerImpl, setLocalMap, localMap);
            Integer keyHash = compositeKeyHash;
            NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
            Updaters.set(composerImpl, setKeyHash, keyHash);
            Updaters.reconcile(composerImpl);
            NodeSetter setModifier = NodeSetters.SetModifier;
            Updaters.set(composerImpl, setModifier, modifier);
            // With no artwork URLs, neither the avatar nor its spacer is emitted.
            boolean noArtwork = topArtist.urls.isEmpty();
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            if (!noArtwork) {
                // Each branch opens a group with its own key, even when the group is empty.
                // Switching between branches then replaces the slots instead of matching one
                // branch's slots against the other's.
                composerImpl.startReplaceGroup(175884866);
                Modifier artworkModifier = Clips.clip(Sizes.size(base, 76.0F), Shapes.circle);
                // dirty >> 6 & 0xe moves topArtist's slot from bits 7–9 down to bits 1–3, the
                // renderer's first-parameter slot.
                ArtworkRenderer.render(topArtist, ContentScales.Crop, artworkModifier, 544, null, false, null, null, composerImpl,
                        dirty >> 6 & 0xe | 0xc30, 496);
                UiHelpers.spacer(composerImpl, Sizes.height(base, 16.0F));
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(176047275);
                composerImpl.endGroup(false);
            }
            Modifier clickableRow = CardComponents.clickable(54, composerImpl, onEditProfile, base);
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(LayoutDefaults.start, centerVertically, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap rowLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier rowModifier = ComposedModifiers.materialize(composerImpl, clickableRow);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, setMeasurePolicy, rowPolicy);
            Updaters.set(composerImpl, setLocalMap, rowLocalMap);
            ComposeHelpers.setCompositeKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
            Updaters.set(composerImpl, setModifier, rowModifier);
            AutoSizeText.show(userName,
                    TextStyle3.copy(TextStyles.display, 0L, TextUnits.sp(38), null, null, null, null, 0L, null, 0, TextUnits.sp(44), 0,
                            16646141),
                    SharedElements.sharedElement(new WeightModifier(1.0F, false), "profile_head", 8.0F, 4.0F, 0.0F, composerImpl, 3504, 56),
                    0L, 0, 2, 0.0F, 0.0F, composerImpl, dirty & 0xe | 0x30000, 216);
            UiHelpers.spacer(composerImpl, Sizes.width(base, 12.0F));
            long secondaryText = AppColors.secondaryText;
            Icons.show(IconType.Edit, null, 16.0F, secondaryText, 0.0F, composerImpl, 390, 18);
            composerImpl.endGroup(true);
            // The stats block needs non-null stats with a non-zero playCount. Otherwise only an
            // empty group is emitted.
            if (stats != null && stats.playCount != 0) {
                ComposeHelpers.startGroupWithSpacer(composerImpl, 176639189, base, 10.0F, composerImpl);
                // Null summaries are dropped before joining, so a single summary shows alone with
                // no separator. If both are null the pill is empty.
                Chips.pill(ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{stats.summaryFirst, stats.summarySecond}),
                        "  ·  ", null, null, null, 62), null, AppColors.accent, composerImpl, 0, 2);
                LocalDate since = stats.firstListenDate;
                String sinceText;
                if (since != null) {
                    // Full month name and four-digit year, always in English regardless of the
                    // device locale.
                    sinceText = since.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
                } else {
                    sinceText = null;
                }
                if (sinceText == null) {
                    composerImpl.startReplaceGroup(176817345);
                    composerImpl.endGroup(false);
                } else {
                    ComposeHelpers.startGroupWithSpacer(composerImpl, 176817346, base, 6.0F, composerImpl);
                    TextViews.text("Listening here since ".concat(sinceText), TextStyles.title, null, secondaryText, new TextAlign(3), 0,
                            composerImpl, 0, 100);
                    composerImpl.endGroup(false);
                }
                UiHelpers.spacer(composerImpl, Sizes.height(base, 22.0F));
                // dirty >> 9 & 0x70 moves onExport's slot from bits 13–15 to bits 4–6, the slot of
                // the button's second parameter. The 6 fills the label's slot in bits 1–3.
                Buttons.primary("Export Card", onExport, null, false, composerImpl, dirty >> 9 & 0x70 | 6, 12);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(177090859);
                composerImpl.endGroup(false);
            }
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Stores how to rerun this function alone with the same arguments when state it read
            // changes.
            scopeUpdateEndRestartGroup.block = new MainScreenLambda(userName, stats, topArtist, onEditProfile, onExport, $changed, (byte) 7);
        }
    }

    public static final void showTagList(List list, Modifier modifier, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1774062362);
        int dirty = (composerImpl.changed(list) ? 4 : 2) | $changed;
        int unchanged = 0;
        // 0x13 checks bit 0 plus the low bits of the list slot (bits 1–3) and the modifier slot
        // (bits 4–6). The value 18 means both read unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // A slot value of 4 means the list compared unequal, so the remembered draw block is
            // rebuilt around the new list.
            int listChanged = (dirty & 0xe) == 4 ? 1 : unchanged;
            Object drawBlock = composerImpl.rememberedValue();
            if (listChanged != 0 || drawBlock == Composers.Empty) {
                drawBlock = new HourClockDraw(list, (byte) 16);
                composerImpl.updateRememberedValue(drawBlock);
            }
            Widgets.canvas(modifier, (Callback1) drawBlock, composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new RowWrapper(list, modifier, $changed, (byte) 1);
        }
    }

    public static final void showNameSection(int $changed, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(129606839);
        // This method has no parameters, so the body is skipped only when $changed is 0.
        if (composerImpl.shouldExecute($changed & 1, $changed != 0)) {
            AppContainer container = (AppContainer) composerImpl.consume(AppLocals.container);
            Navigator navigator = (Navigator) composerImpl.consume(NavigatorLocals.current);
            LibraryRepository library = container.library;
            AccountStore account = container.account;
            PrefsStore prefs = container.prefs;
            boolean libraryChanged = composerImpl.changed(library);
            Object historyFlow = composerImpl.rememberedValue();
            EmptyMarker empty = Composers.Empty;
            if (libraryChanged || historyFlow == empty) {
                // History is observed once per library instance. A new library replaces the
                // remembered flow; otherwise recomposition keeps the same flow and its collection.
                Flow history = library.observeHistoryEntries(20000);
                // flowOn runs the CombinedFlow upstream on the IO dispatcher, while collection
                // stays in the composition.
                historyFlow = FlowOps.flowOn(new CombinedFlow(history, container, (byte) 3), IoDispatcher.INSTANCE);
                composerImpl.updateRememberedValue(historyFlow);
            }
            ObservedState statsState = ComposeUtils.collectAsState((Flow) historyFlow, wrappedData, composerImpl, 64);
            ObservedState profileNameState = ComposeUtils.collectStateFlow(prefs.profileNameFlow, composerImpl);
            ObservedState sessionState = ComposeUtils.collectStateFlow(account.sessionState, composerImpl);
            ObservedState fileFlagState = ComposeUtils.collectStateFlow((StateStream) container.fileStore.flow, composerImpl);
            ObservedState accountState = ComposeUtils.collectStateFlow(account.accountState, composerImpl);
            ResolvedName initialProfile;
            // A profile is offered only while the session string is non-null. Without a session,
            // initialProfile and profile both stay null.
            if ((String) sessionState.getValue() != null) {
                initialProfile = (ResolvedName) accountState.getValue();
                if (initialProfile == null) {
                    initialProfile = fallbackName;
                }
            } else {
                initialProfile = null;
            }
            String session = (String) sessionState.getValue();
            Boolean fileFlag = (Boolean) fileFlagState.getValue();
            // getClass() throws if the flag state holds null, so the file store flow must always
            // carry a Boolean.
            fileFlag.getClass();
            boolean profileKeysChanged = composerImpl.changed(sessionState) | composerImpl.changedInstance(container);
            Object profileProducer = composerImpl.rememberedValue();
            // The producer is rebuilt when the session state object or the container instance
            // changes. session and fileFlag are passed as keys to the produced state.
            if (profileKeysChanged || profileProducer == empty) {
                profileProducer = new PlayedLambda(container, sessionState, null, (byte) 4);
                composerImpl.updateRememberedValue(profileProducer);
            }
            ObservedState remoteProfileState = ProducedStates.produceStateWithKeys(initialProfile, session, fileFlag,
                    (EffectFunction) profileProducer, composerImpl, 0);
            ObservedState artistArtState = ComposeUtils.collectStateFlow(prefs.artistArtFlow, composerImpl);
            Object resolverValue = composerImpl.rememberedValue();
            // The resolver and the dialog flag are remembered without keys. They last as long as
            // this composition and are not rebuilt for a new container.
            if (resolverValue == empty) {
                resolverValue = new MetadataResolver2(container);
                composerImpl.updateRememberedValue(resolverValue);
            }
            MetadataResolver2 resolver = (MetadataResolver2) resolverValue;
            Object dialogValue = composerImpl.rememberedValue();
            if (dialogValue == empty) {
                dialogValue = LayoutDefaults.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(dialogValue);
            }
            SettableValue showNameDialog = (SettableValue) dialogValue;
            ScrollState listState = ListStates.rememberListState(composerImpl);
            ClickAction openAction = (ClickAction) composerImpl.consume(CallbackLocals.onOpen);
            ResolvedName profile;
            if ((String) sessionState.getValue() != null) {
                // First profile that has an avatar, otherwise the first one available.
                ArrayList candidates = ArrayUtils.filterNotNull(new ResolvedName[]{(ResolvedName) accountState.getValue(),
                        (ResolvedName) remoteProfileState.getValue(), fallbackName});
                int size = candidates.size();
                int index = 0;
                Object found;
                do {
                    if (index >= size) {
                        found = null;
                        break;
                    }
                    found = candidates.get(index);
                    index++;
                } while (((ResolvedName) found).avatar.urls.isEmpty());
                profile = (ResolvedName) found;
                // No candidate had avatar URLs, or there were no candidates. Fall back in the same
                // order: account, then remote, then fallbackName. Every candidate must have a
                // non-null avatar for the loop above.
                if (profile == null) {
                    profile = (ResolvedName) accountState.getValue();
                    if (profile == null) {
                        profile = (ResolvedName) remoteProfileState.getValue();
                        if (profile == null) {
                            profile = fallbackName;
                        }
                    }
                }
            } else {
                profile = null;
            }
            String displayName = (String) profileNameState.getValue();
            // The saved profile name wins, then the resolved profile's name, then "You".
            if (displayName == null) {
                if (profile != null) {
                    displayName = profile.name;
                } else {
                    displayName = null;
                }
                if (displayName == null) {
                    displayName = "You";
                }
            }
            WrappedData stats = (WrappedData) statsState.getValue();
            Iterable topArtists;
            if (stats != null) {
                // At most 12 artists feed the artist section. Without stats the list is empty.
                topArtists = ListUtils.take(stats.topArtists, 12);
            } else {
                topArtists = null;
            }
            Iterable artists = topArtists == null ? EmptyList.INSTANCE : topArtists;
            List initialItems = WrappedCards.defaultItems;
            // Each key pairs an artist name with its play count. The artist items are produced
            // again when any name or count changes, not only when the list instance does.
            ArrayList keys = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(artists, 10));
            for (QueueItem item : (Iterable<QueueItem>) artists) {
                String name = item.name;
                Integer plays = item.plays;
                keys.add(new LabelValue(name, plays));
            }
            Boolean artistArt = (Boolean) artistArtState.getValue();
            // Same rule as fileFlag: the artist-art preference must hold a non-null Boolean.
            artistArt.getClass();
            boolean artistKeysChanged = composerImpl.changed(artistArtState) | composerImpl.changedInstance(artists)
                    | composerImpl.changedInstance(container);
            Object artistProducer = composerImpl.rememberedValue();
            if (artistKeysChanged || artistProducer == empty) {
                ArtistStatsProducer producer = new ArtistStatsProducer(artists, artistArtState, container, null, (byte) 18);
                composerImpl.updateRememberedValue(producer);
                artistProducer = producer;
            }
            SettableValue artistItems = ProducedStates.produceStateWithKeys(initialItems, keys, artistArt,
                    (EffectFunction) artistProducer, composerImpl, 0);
            FillModifier fillMaxSize = Sizes.FILL_MAX_SIZE;
            BoxMeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.TopStart, false);
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier modifier = ComposedModifiers.materialize(composerImpl, fillMaxSize);
            UiNodeSetters.INSTANCE.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(UiNodes.Constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, NodeSetters.SetMeasurePolicy, boxPolicy);
            Updaters.set(composerImpl, NodeSetters.SetCompositionLocalMap, localMap);
            Integer keyHash = compositeKeyHash;
            Updaters.set(composerImpl, NodeSetters.SetCompositeKeyHash, keyHash);
            Updaters.reconcile(composerImpl);
            Updaters.set(composerImpl, NodeSetters.SetModifier, modifier);
            PaddingValues contentPadding = ComposeUtils.paddingValues(0.0F);
            // Every value ProfileListContent reads is a key here. A value added to that content
            // without being added to this check would stay stale in the remembered content.
            // showNameDialog is left out because its remembered state object never changes.
            boolean contentChanged = composerImpl.changed(displayName) | composerImpl.changedInstance(stats)
                    | composerImpl.changedInstance(profile) | composerImpl.changed(navigator) | composerImpl.changedInstance(resolver)
                    | composerImpl.changed(artistItems) | composerImpl.changed(listState) | composerImpl.changed(openAction);
            Object rememberedContent = composerImpl.rememberedValue();
            Object content;
            ScrollState state;
            ResolvedName shownProfile;
            // state and shownProfile are set on both paths, so the dialog below uses the same
            // profile the list was built with.
            if (!contentChanged && rememberedContent != empty) {
                content = rememberedContent;
                state = listState;
                shownProfile = profile;
            } else {
                content = new ProfileListContent(stats, displayName, shownProfile = profile, navigator, resolver, artistItems,
                        showNameDialog, state = listState, openAction);
                composerImpl.updateRememberedValue(content);
            }
            Widgets.lazyColumn(fillMaxSize, state, contentPadding, null, null, null, false, null, (Callback1) content, composerImpl, 390,
                    504);
            // Reading the dialog flag here makes this scope recompose whenever the flag toggles.
            if ((Boolean) showNameDialog.getValue()) {
                composerImpl.startReplaceGroup(802073729);
                String currentName = (String) profileNameState.getValue();
                // The dialog falls back to an empty string instead of "You", so the field does not
                // start out filled with the placeholder.
                if (currentName == null) {
                    if (shownProfile != null) {
                        currentName = shownProfile.name;
                    } else {
                        currentName = null;
                    }
                    if (currentName == null) {
                        currentName = "";
                    }
                }
                boolean containerChanged = composerImpl.changedInstance(container);
                Object saveValue = composerImpl.rememberedValue();
                // The save callback depends only on the container and the dialog flag, so it is
                // rebuilt only for a new container.
                if (containerChanged || saveValue == empty) {
                    saveValue = new NameSaveLambda(container, showNameDialog, (byte) 23);
                    composerImpl.updateRememberedValue(saveValue);
                }
                Callback1 onSave = (Callback1) saveValue;
                Object dismissValue = composerImpl.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new DismissLambda(showNameDialog, (byte) 0);
                    composerImpl.updateRememberedValue(dismissValue);
                }
                Widgets.textInputDialog("Your name", currentName, onSave, (ClickAction) dismissValue, composerImpl, 3078);
            } else {
                // Both branches open a group with a distinct key and share the endGroup below.
                composerImpl.startReplaceGroup(-905360571);
            }
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new NameLambda($changed, (byte) 27);
        }
    }

    public static final void showTopSongItem(TopSong song, MetadataResolver2 resolver, ClickAction openNowPlaying, Composer composer,
            int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1415752601);
        int dirty = $changed | (composerImpl.changedInstance(song) ? 4 : 2) | (composerImpl.changedInstance(resolver) ? 32 : 16)
                | (composerImpl.changedInstance(openNowPlaying) ? 256 : 128);
        // 0x93 checks bit 0 and the low bits of the song, resolver and openNowPlaying slots. The
        // value 146 means all three are unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Track track = song.track;
            // The resolved artwork is the starting value. The track's own artwork is used when the
            // resolver returns null.
            ArtworkSource artwork = resolver.resolveArtwork(track);
            if (artwork == null) {
                artwork = track.artwork;
            }
            String trackId = track.id;
            ArtworkKey key = new ArtworkKey(trackId);
            // The producer is rebuilt if either the caller's slot bits or a fresh instance
            // comparison report a new resolver or song.
            int resolverChanged = (dirty & 0x70) != 32 && !composerImpl.changedInstance(resolver) ? 0 : 1;
            int keysChanged = ((dirty & 0xe) != 4 && !composerImpl.changedInstance(song) ? 0 : 1) | resolverChanged;
            Object producer = composerImpl.rememberedValue();
            if (keysChanged != 0 || producer == Composers.Empty) {
                producer = new PlayedLambda(resolver, song, null, (byte) 5);
                composerImpl.updateRememberedValue(producer);
            }
            // The produced artwork is keyed by track id. A different track restarts the producer;
            // a new TopSong for the same track does not.
            ObservedState artworkState = ProducedStates.produceState(artwork, key, (EffectFunction) producer, composerImpl);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // dirty >> 3 & 0x70 shifts openNowPlaying's slot from bits 7–9 into bits 4–6 for
            // clickable.
            Modifier rowPadding = ComposeUtils.paddingSymmetric(
                    CardComponents.clickable(dirty >> 3 & 0x70 | 6, composerImpl, openNowPlaying, Sizes.fillMaxWidth(base, 1.0F)), 0.0F,
                    16.0F, 1);
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(LayoutDefaults.start, centerVertically, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier modifier = ComposedModifiers.materialize(composerImpl, rowPadding);
            UiNodeSetters.INSTANCE.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory constructor = UiNodes.Constructor;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            Updaters.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = NodeSetters.SetCompositionLocalMap;
            Updaters.set(composerImpl, setLocalMap, localMap);
            Integer keyHash = compositeKeyHash;
            NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
            Updaters.set(composerImpl, setKeyHash, keyHash);
            Updaters.reconcile(composerImpl);
            NodeSetter setModifier = NodeSetters.SetModifier;
            Updaters.set(composerImpl, setModifier, modifier);
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutDefaults.top, Alignments.Start, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier columnModifier = ComposedModifiers.materialize(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, setMeasurePolicy, columnPolicy);
            Updaters.set(composerImpl, setLocalMap, columnLocalMap);
            ComposeHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
            Updaters.set(composerImpl, setModifier, columnModifier);
            TextViews.text(song.headline, TextStyles.title, null, AppColors.secondaryText, null, 2, composerImpl, 196608, 84);
            UiHelpers.spacer(composerImpl, Sizes.height(base, 6.0F));
            TextViews.text(track.title, TextStyles.body, null, 0L, null, 1, composerImpl, 196608, 92);
            // Blank parts are dropped before joining. Artists "A" with a blank note give "A" with
            // no separator, and both blank give an empty caption.
            Iterable parts = CollectionUtils.listOf(new String[]{track.artistNames(), song.note});
            ArrayList nonBlank = new ArrayList<>();
            for (Object part : parts) {
                if (!StringUtils.isBlank((String) part)) {
                    nonBlank.add(part);
                }
            }
            TextViews.text(ListUtils.joinToString(nonBlank, "  ·  ", null, null, null, 62), TextStyles.caption, null,
                    AppColors.secondaryText, null, 1, composerImpl, 196608, 84);
            composerImpl.endGroup(true);
            UiHelpers.spacer(composerImpl, Sizes.width(base, 14.0F));
            ArtworkSource shownArtwork = (ArtworkSource) artworkState.getValue();
            ImageOptions.Companion.getClass();
            CachePolicy cachePolicy = CachePolicy.DEFAULT;
            Modifier artworkModifier = Clips.clip(Sizes.size(base, 62.0F), RoundedShapes.small);
            String contentKey = track.id;
            ArtworkRenderer.render(shownArtwork, ContentScales.Crop, artworkModifier, 544, null, false, contentKey, null, composerImpl, 3072,
                    368);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new CardRestart(song, resolver, openNowPlaying, $changed, (byte) 11);
        }
    }

    public static final void showSongStories(WrappedData stats, MetadataResolver2 resolver, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-422971119);
        int dirty = (composerImpl.changedInstance(stats) ? 4 : 2) | $changed | (composerImpl.changedInstance(resolver) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Navigator navigator = (Navigator) composerImpl.consume(NavigatorLocals.current);
            Modifier padded = ComposeUtils.paddingWithDefaults(Sizes.fillMaxWidth(ScreenModifiers.base, 1.0F), 20.0F, 24.0F, 20.0F, 0.0F,
                    8);
            HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutDefaults.top, centerHorizontally, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier modifier = ComposedModifiers.materialize(composerImpl, padded);
            UiNodeSetters.INSTANCE.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(UiNodes.Constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, NodeSetters.SetMeasurePolicy, columnPolicy);
            Updaters.set(composerImpl, NodeSetters.SetCompositionLocalMap, localMap);
            Integer keyHash = compositeKeyHash;
            Updaters.set(composerImpl, NodeSetters.SetCompositeKeyHash, keyHash);
            Updaters.reconcile(composerImpl);
            Updaters.set(composerImpl, NodeSetters.SetModifier, modifier);
            CardComponents.sectionHeader("In Your Own Words", null, "Touch To Play", null, composerImpl, 390, 10);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            UiHelpers.spacer(composerImpl, Sizes.height(base, 10.0F));
            composerImpl.startReplaceGroup(1610534659);
            // stats must be non-null, because songStories is read directly.
            ArrayList stories = stats.songStories;
            int size = stories.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object item = stories.get(position);
                position++;
                int nextIndex = index + 1;
                // index goes negative only after int overflow. The check stops before a wrapped
                // index is used.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                TopSong song = (TopSong) item;
                // A hairline divider comes before every story except the first. Both branches open
                // a group, so the slot layout matches either way.
                if (index > 0) {
                    composerImpl.startReplaceGroup(-1615631906);
                    Boxes.box(ShapeBackgrounds.background(Sizes.height(Sizes.fillMaxWidth(base, 1.0F), 0.5F), AppColors.divider,
                            ShapeDefaults.rectangle), composerImpl, 0);
                } else {
                    composerImpl.startReplaceGroup(1455083816);
                }
                composerImpl.endGroup(false);
                boolean openChanged = composerImpl.changed(navigator) | composerImpl.changedInstance(song);
                Object openValue = composerImpl.rememberedValue();
                if (openChanged || openValue == Composers.Empty) {
                    openValue = new OpenSongLambda(navigator, song, (byte) 18);
                    composerImpl.updateRememberedValue(openValue);
                }
                // dirty & 0x70 passes the resolver slot through unshifted, because resolver sits
                // in bits 4–6 in both functions.
                showTopSongItem(song, resolver, (ClickAction) openValue, composerImpl, dirty & 0x70 | 0x48);
                index = nextIndex;
            }
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new SectionLambda(stats, resolver, $changed, (byte) 1);
        }
    }

    public static final void showBarChart(String title, String subtitle, ArrayList items, Composer composer, int $changed) {
        NodeSetter setModifier = NodeSetters.SetModifier;
        NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
        NodeSetter setLocalMap = NodeSetters.SetCompositionLocalMap;
        NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
        VerticalArrangement top = LayoutDefaults.top;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-43206348);
        // Only items is compared, in bits 7–9. The title and subtitle slots come only from
        // $changed. The 54 passed by showListeningStats is 6 (bits 1–3) plus 48 (bits 4–6), so
        // both strings read as unchanged.
        int dirty = $changed | (composerImpl.changed(items) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier padded = ComposeUtils.paddingWithDefaults(Sizes.fillMaxWidth(ScreenModifiers.base, 1.0F), 20.0F, 24.0F, 20.0F, 0.0F,
                    8);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, Alignments.CenterHorizontally, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier modifier = ComposedModifiers.materialize(composerImpl, padded);
            UiNodeSetters.INSTANCE.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory constructor = UiNodes.Constructor;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, setMeasurePolicy, columnPolicy);
            Updaters.set(composerImpl, setLocalMap, localMap);
            ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composerImpl, setKeyHash, composerImpl);
            Updaters.set(composerImpl, setModifier, modifier);
            CardComponents.sectionHeader(title, null, subtitle, null, composerImpl, 390, 10);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            UiHelpers.spacer(composerImpl, Sizes.height(base, 10.0F));
            Iterator iterator = items.iterator();
            // items must hold at least one entry. An empty list goes to Errors.noSuchElement()
            // before any bar is emitted.
            if (!iterator.hasNext()) {
                Errors.noSuchElement();
                return;
            }
            // Values are fractions, and maxValue is the largest. For example, shares 0.4, 0.25 and
            // 0.1 give 0.4.
            float maxValue = ((Number) ((LabelValue) iterator.next()).value).floatValue();
            while (iterator.hasNext()) {
                maxValue = Math.max(maxValue, ((Number) ((LabelValue) iterator.next()).value).floatValue());
            }
            // The 0.01 floor keeps the scale positive when every value is zero or negative.
            if (maxValue < 0.01F) {
                maxValue = 0.01F;
            }
            composerImpl.startReplaceGroup(2123176139);
            int size = items.size();
            int position = 0;
            while (position < size) {
                Object item = items.get(position);
                position++;
                LabelValue entry = (LabelValue) item;
                String label = (String) entry.label;
                float value = ((Number) entry.value).floatValue();
                Modifier entryPadding = ComposeUtils.paddingSymmetric(Sizes.fillMaxWidth(base, 1.0F), 0.0F, 8.0F, 1);
                ColumnMeasurePolicy entryPolicy = ColumnPolicies.columnMeasurePolicy(top, Alignments.Start, composerImpl, 0);
                int entryKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap entryLocalMap = composerImpl.currentCompositionLocalMap();
                Modifier entryModifier = ComposedModifiers.materialize(composerImpl, entryPadding);
                UiNodeSetters.INSTANCE.getClass();
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updaters.set(composerImpl, setMeasurePolicy, entryPolicy);
                Updaters.set(composerImpl, setLocalMap, entryLocalMap);
                ComposeHelpers.setCompositeKeyHash(entryKeyHash, composerImpl, setKeyHash, composerImpl);
                Updaters.set(composerImpl, setModifier, entryModifier);
                VerticalAlignment centerVertically = Alignments.CenterVertically;
                RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(LayoutDefaults.start, centerVertically, composerImpl, 48);
                int rowKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap rowLocalMap = composerImpl.currentCompositionLocalMap();
                Modifier rowModifier = ComposedModifiers.materialize(composerImpl, base);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updaters.set(composerImpl, setMeasurePolicy, rowPolicy);
                Updaters.set(composerImpl, setLocalMap, rowLocalMap);
                ComposeHelpers.setCompositeKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
                Updaters.set(composerImpl, setModifier, rowModifier);
                TextViews.text(label, TextStyles.body, new WeightModifier(1.0F, true), 0L, null, 1, composerImpl, 196608, 88);
                // The label shows the value itself, independent of maxValue. For example, 0.25
                // shows "25%" even when its bar is the longest.
                TextViews.text(ComposeHelpers.joinNumber(toPercent(value), "%"), TextStyles.caption, null, AppColors.secondaryText, null, 0,
                        composerImpl, 0, 116);
                GroupHelpers.endGroupWithSpacer(composerImpl, true, base, 7.0F, composerImpl);
                Modifier barModifier = Sizes.height(Sizes.fillMaxWidth(base, 1.0F), 3.0F);
                // The draw block is rebuilt when this value or the chart maximum changes. A larger
                // new item therefore redraws every bar.
                boolean valuesChanged = composerImpl.changedFloat(value) | composerImpl.changedFloat(maxValue);
                Object drawBlock = composerImpl.rememberedValue();
                if (valuesChanged || drawBlock == Composers.Empty) {
                    drawBlock = new BarDrawLambda(value, maxValue);
                    composerImpl.updateRememberedValue(drawBlock);
                }
                Widgets.canvas(barModifier, (Callback1) drawBlock, composerImpl, 6);
                composerImpl.endGroup(true);
            }
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new CardRestart((byte) 10, $changed, title, subtitle, items);
        }
    }

    public static final void showTopSongsList(WrappedData stats, MetadataResolver2 resolver, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-580876089);
        int dirty = (composerImpl.changedInstance(stats) ? 4 : 2) | $changed | (composerImpl.changedInstance(resolver) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Navigator navigator = (Navigator) composerImpl.consume(NavigatorLocals.current);
            // tracks holds the same first five entries the loop below walks. Loop index i is
            // therefore the song's position in the play-all queue.
            Iterable topFive = ListUtils.take(stats.topTracks, 5);
            ArrayList tracks = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(topFive, 10));
            for (PlayedTrack played : (Iterable<PlayedTrack>) topFive) {
                tracks.add(played.track);
            }
            Modifier padded = ComposeUtils.paddingWithDefaults(Sizes.fillMaxWidth(ScreenModifiers.base, 1.0F), 20.0F, 28.0F, 20.0F, 0.0F,
                    8);
            HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutDefaults.top, centerHorizontally, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier modifier = ComposedModifiers.materialize(composerImpl, padded);
            UiNodeSetters.INSTANCE.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(UiNodes.Constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, NodeSetters.SetMeasurePolicy, columnPolicy);
            Updaters.set(composerImpl, NodeSetters.SetCompositionLocalMap, localMap);
            Integer keyHash = compositeKeyHash;
            Updaters.set(composerImpl, NodeSetters.SetCompositeKeyHash, keyHash);
            Updaters.reconcile(composerImpl);
            Updaters.set(composerImpl, NodeSetters.SetModifier, modifier);
            CardComponents.sectionHeader("Top Songs", null, "Played The Most", null, composerImpl, 390, 10);
            UiHelpers.spacer(composerImpl, Sizes.height(ModifierCompanion.INSTANCE, 16.0F));
            composerImpl.startReplaceGroup(2104189055);
            Iterator iterator = ListUtils.take(stats.topTracks, 5).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                PlayedTrack played = (PlayedTrack) item;
                Track track = played.track;
                ArtworkSource originalArtwork = track.artwork;
                ArtworkSource artwork = resolver.resolveArtwork(track);
                if (artwork == null) {
                    artwork = originalArtwork;
                }
                String trackId = track.id;
                ArtworkKey key = new ArtworkKey(trackId);
                boolean keysChanged = ((dirty & 0x70) == 32 || composerImpl.changedInstance(resolver)) | composerImpl.changedInstance(played);
                Object producer = composerImpl.rememberedValue();
                EmptyMarker empty = Composers.Empty;
                if (keysChanged || producer == empty) {
                    producer = new PlayedLambda(resolver, played, null, (byte) 6);
                    composerImpl.updateRememberedValue(producer);
                }
                ObservedState artworkState = ProducedStates.produceState(artwork, key, (EffectFunction) producer, composerImpl);
                // A copy is made only when the produced artwork differs from the track's own.
                // Otherwise the original Track instance is kept, so the action lambdas keyed on
                // shownTrack are not rebuilt.
                boolean sameArtwork = ObjectUtils.areEqual((ArtworkSource) artworkState.getValue(), originalArtwork);
                Track shownTrack = played.track;
                if (!sameArtwork) {
                    shownTrack = Track.copyWith(shownTrack, null, null, null, null, (ArtworkSource) artworkState.getValue(), null, false,
                            null, null, null, 16351);
                }
                // onPlay starts the top-five queue at this row's index.
                boolean playChanged = composerImpl.changed(navigator) | composerImpl.changedInstance(tracks) | composerImpl.changedInt(index);
                Object playValue = composerImpl.rememberedValue();
                if (playChanged || playValue == empty) {
                    playValue = new PlayAllLambda(navigator, tracks, index, (byte) 1);
                    composerImpl.updateRememberedValue(playValue);
                }
                ClickAction onPlay = (ClickAction) playValue;
                boolean firstActionChanged = composerImpl.changed(navigator) | composerImpl.changedInstance(shownTrack);
                Object firstActionValue = composerImpl.rememberedValue();
                if (firstActionChanged || firstActionValue == empty) {
                    firstActionValue = new TrackActionLambda(navigator, shownTrack, (byte) 6);
                    composerImpl.updateRememberedValue(firstActionValue);
                }
                ClickAction firstAction = (ClickAction) firstActionValue;
                boolean secondActionChanged = composerImpl.changed(navigator) | composerImpl.changedInstance(shownTrack);
                Object secondActionValue = composerImpl.rememberedValue();
                if (secondActionChanged || secondActionValue == empty) {
                    secondActionValue = new TrackActionLambda(navigator, shownTrack, (byte) 7);
                    composerImpl.updateRememberedValue(secondActionValue);
                }
                CardComponents.songRow(shownTrack, onPlay, null, false, null, firstAction, (ClickAction) secondActionValue,
                        UiHelpers.rememberLambda(1380705471, new SongRowTrailing(played, (byte) 24), composerImpl), composerImpl,
                        100663296, 1596);
                index = nextIndex;
            }
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new SectionLambda(stats, resolver, $changed, (byte) 0);
        }
    }

    public static final void showStatLine(String value, String label, Modifier modifier, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1180577241);
        // label is not compared, and its slot in bits 4–6 comes only from $changed. The 48 passed
        // by callers makes it read unchanged.
        int dirty = $changed | (composerImpl.changed(value) ? 4 : 2) | (composerImpl.changed(modifier) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutDefaults.top, centerHorizontally, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composerImpl, modifier);
            UiNodeSetters.INSTANCE.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(UiNodes.Constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, NodeSetters.SetMeasurePolicy, columnPolicy);
            Updaters.set(composerImpl, NodeSetters.SetCompositionLocalMap, localMap);
            Integer keyHash = compositeKeyHash;
            Updaters.set(composerImpl, NodeSetters.SetCompositeKeyHash, keyHash);
            Updaters.reconcile(composerImpl);
            Updaters.set(composerImpl, NodeSetters.SetModifier, materialized);
            // "lnum" requests the OpenType lining-figures feature, so all digits sit at the same
            // height.
            TextViews.text(value, TextStyle3.copy(TextStyles.display, 0L, 0L, null, null, null, "lnum", 0L, null, 0, 0L, 0, 16777151), null,
                    0L, new TextAlign(3), 0, composerImpl, dirty & 0xe, 108);
            UiHelpers.spacer(composerImpl, Sizes.height(ModifierCompanion.INSTANCE, 4.0F));
            TextViews.text(label, TextStyles.label, null, AppColors.secondaryText, new TextAlign(3), 1, composerImpl, 196614, 68);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new CardRestart((byte) 12, $changed, value, label, modifier);
        }
    }

    public static final void showListeningStats(WrappedData stats, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1536516123);
        int dirty = (composerImpl.changedInstance(stats) ? 4 : 2) | $changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The first six genres become bars. Each share is a fraction that toPercent turns into
            // a whole percent.
            Iterable topGenres = ListUtils.take(stats.genres, 6);
            ArrayList entries = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(topGenres, 10));
            for (Genre genre : (Iterable<Genre>) topGenres) {
                String name = genre.name;
                Float share = genre.share;
                entries.add(new LabelValue(name, share));
            }
            showBarChart("What kind of songs", "From what they're called", entries, composerImpl, 54);
            Modifier padded = ComposeUtils.paddingWithDefaults(Sizes.fillMaxWidth(ScreenModifiers.base, 1.0F), 20.0F, 18.0F, 20.0F, 0.0F,
                    8);
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(LayoutDefaults.start, Alignments.Top, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier modifier = ComposedModifiers.materialize(composerImpl, padded);
            UiNodeSetters.INSTANCE.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(UiNodes.Constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, NodeSetters.SetMeasurePolicy, rowPolicy);
            Updaters.set(composerImpl, NodeSetters.SetCompositionLocalMap, localMap);
            Integer keyHash = compositeKeyHash;
            Updaters.set(composerImpl, NodeSetters.SetCompositeKeyHash, keyHash);
            Updaters.reconcile(composerImpl);
            Updaters.set(composerImpl, NodeSetters.SetModifier, modifier);
            // Minutes and zero-padded seconds: 215000 ms gives "3:35". Minutes are not wrapped at
            // 60, so 3,900,000 ms gives "65:00". Zero or negative shows an en dash.
            long averageMs = stats.averageTrackMs;
            showStatLine(averageMs > 0L
                    ? String.format("%d:%02d",
                    Arrays.copyOf(new Object[]{Long.valueOf(averageMs / 60000L), Long.valueOf(averageMs / 1000L % 60L)}, 2))
                    : "\u2013", "Average song", RowModifiers.weighted(), composerImpl, 48);
            showStatLine(ComposeHelpers.joinNumber(toPercent(stats.collaborationShare), "%"), "Collaborations", RowModifiers.weighted(),
                    composerImpl, 48);
            showStatLine(ComposeHelpers.joinNumber(toPercent(stats.explicitShare), "%"), "Explicit", RowModifiers.weighted(), composerImpl,
                    48);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new StatsLambda(stats, $changed, (byte) 0);
        }
    }

    public static final void showHourlyChart(List hourlyStats, Composer composer, int $changed) {
        NodeSetter setModifier = NodeSetters.SetModifier;
        NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
        NodeSetter setLocalMap = NodeSetters.SetCompositionLocalMap;
        NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(557696820);
        int dirty = $changed | (composerImpl.changed(hourlyStats) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Bars scale to the largest count, at least 1, so a list of all zeros still has a
            // positive maximum.
            int max = Math.max(((Number) ListUtils.max(hourlyStats)).intValue(), 1);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier chartModifier = Sizes.height(Sizes.fillMaxWidth(base, 1.0F), 86.0F);
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(10.0F, new AlignLambda((byte) 7)),
                    Alignments.Top, composerImpl, 6);
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier modifier = ComposedModifiers.materialize(composerImpl, chartModifier);
            UiNodeSetters.INSTANCE.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory constructor = UiNodes.Constructor;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, setMeasurePolicy, rowPolicy);
            Updaters.set(composerImpl, setLocalMap, localMap);
            Updaters.set(composerImpl, setKeyHash, compositeKeyHash);
            Updaters.reconcile(composerImpl);
            Updaters.set(composerImpl, setModifier, modifier);
            composerImpl.startReplaceGroup(-472947022);
            Iterator iterator = hourlyStats.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                int count = ((Number) item).intValue();
                Modifier columnWeight = new WeightModifier(1.0F, true).then(Sizes.FILL_MAX_SIZE);
                HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
                ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutDefaults.top, centerHorizontally, composerImpl,
                        48);
                int columnKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalMap();
                Modifier columnModifier = ComposedModifiers.materialize(composerImpl, columnWeight);
                UiNodeSetters.INSTANCE.getClass();
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Updaters.set(composerImpl, setMeasurePolicy, columnPolicy);
                Updaters.set(composerImpl, setLocalMap, columnLocalMap);
                Updaters.set(composerImpl, setKeyHash, columnKeyHash);
                Updaters.reconcile(composerImpl);
                Updaters.set(composerImpl, setModifier, columnModifier);
                Modifier barModifier = Sizes.fillMaxWidth(base, 1.0F).then(new WeightModifier(1.0F, true));
                boolean valuesChanged = composerImpl.changedInt(count) | composerImpl.changedInt(max);
                Object drawBlock = composerImpl.rememberedValue();
                if (valuesChanged || drawBlock == Composers.Empty) {
                    drawBlock = new DayBarDrawLambda(count, max, (byte) 1);
                    composerImpl.updateRememberedValue(drawBlock);
                }
                Widgets.canvas(barModifier, (Callback1) drawBlock, composerImpl, 0);
                UiHelpers.spacer(composerImpl, Sizes.height(base, 8.0F));
                // Entry i is labeled with the first letter of weekdays[i], e.g. "M". The list must
                // hold at most seven entries, because index 7 has no label.
                TextViews.text(StringUtils.takeChars(1, (String) weekdays.get(index)), TextStyles.label, null, AppColors.secondaryText, null,
                        0, composerImpl, 0, 116);
                composerImpl.endGroup(true);
                index = nextIndex;
            }
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new DayChartLambda(hourlyStats, $changed, (byte) 10);
        }
    }

    public static final void showListeningHours(WrappedData stats, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1778354882);
        int dirty = (composerImpl.changedInstance(stats) ? 4 : 2) | $changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier padded = ComposeUtils.paddingWithDefaults(Sizes.fillMaxWidth(ScreenModifiers.base, 1.0F), 20.0F, 24.0F, 20.0F, 0.0F,
                    8);
            HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutDefaults.top, centerHorizontally, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier modifier = ComposedModifiers.materialize(composerImpl, padded);
            UiNodeSetters.INSTANCE.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory constructor = UiNodes.Constructor;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            Updaters.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = NodeSetters.SetCompositionLocalMap;
            Updaters.set(composerImpl, setLocalMap, localMap);
            Integer keyHash = compositeKeyHash;
            NodeSetter setKeyHash = NodeSetters.SetCompositeKeyHash;
            Updaters.set(composerImpl, setKeyHash, keyHash);
            Updaters.reconcile(composerImpl);
            NodeSetter setModifier = NodeSetters.SetModifier;
            Updaters.set(composerImpl, setModifier, modifier);
            CardComponents.sectionHeader("Your Hours", null, "When The Music's On", null, composerImpl, 390, 10);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            UiHelpers.spacer(composerImpl, Sizes.height(base, 10.0F));
            Modifier clockModifier = Sizing.aspectRatio(Sizes.fillMaxWidth(base, 0.96F), 1.12F);
            BoxMeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.TopStart, false);
            int boxKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap boxLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier boxModifier = ComposedModifiers.materialize(composerImpl, clockModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, setMeasurePolicy, boxPolicy);
            Updaters.set(composerImpl, setLocalMap, boxLocalMap);
            ComposeHelpers.setCompositeKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl);
            Updaters.set(composerImpl, setModifier, boxModifier);
            // stats must be non-null.
            List hourly = stats.hourlyPlays;
            List weekday = stats.weekdayPlays;
            showTagList(hourly, ComposeUtils.padding(Sizes.FILL_MAX_SIZE, 22.0F), composerImpl, 48);
            TextStyle3 labelStyle = TextStyles.label;
            long secondaryText = AppColors.secondaryText;
            BiasAlignment topCenter = Alignments.TopCenter;
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // Midnight at the top, noon at the bottom, 6 AM on the end side and 6 PM on the start
            // side. The dial drawn from hourly must follow the same orientation.
            TextViews.text("Midnight", labelStyle, boxScope.align(base, topCenter), secondaryText, null, 0, composerImpl, 6, 112);
            TextViews.text("Noon", labelStyle, boxScope.align(base, Alignments.BottomCenter), secondaryText, null, 0, composerImpl, 6, 112);
            TextViews.text("6 AM", labelStyle, boxScope.align(base, Alignments.CenterEnd), secondaryText, null, 0, composerImpl, 6, 112);
            TextViews.text("6 PM", labelStyle, boxScope.align(base, Alignments.CenterStart), secondaryText, null, 0, composerImpl, 6, 112);
            GroupHelpers.endGroupWithSpacer(composerImpl, true, base, 18.0F, composerImpl);
            // Hour with the most plays, if any hour has plays at all.
            IndexedIterator hourIterator = (IndexedIterator) ListUtils.withIndex(stats.hourlyPlays).iterator();
            Iterator hourSource = hourIterator.source;
            Object busiestHour;
            if (!hourSource.hasNext()) {
                busiestHour = null;
            } else {
                busiestHour = hourIterator.next();
                // The strict less-than keeps the earliest hour on a tie. Counts [0, 5, 5] pick
                // index 1.
                if (hourSource.hasNext()) {
                    int best = ((Number) ((IndexedEntry) busiestHour).value).intValue();
                    do {
                        Object candidate = hourIterator.next();
                        int candidateValue = ((Number) ((IndexedEntry) candidate).value).intValue();
                        if (best < candidateValue) {
                            busiestHour = candidate;
                            best = candidateValue;
                        }
                    } while (hourSource.hasNext());
                }
            }
            IndexedEntry topHour = (IndexedEntry) busiestHour;
            Number hour;
            if (topHour != null) {
                // If the largest count is zero or less there are no plays, so no sentence is
                // shown.
                if (((Number) topHour.value).intValue() <= 0) {
                    topHour = null;
                }
                if (topHour != null) {
                    hour = topHour.index;
                } else {
                    hour = null;
                }
            } else {
                hour = null;
            }
            if (hour == null) {
                composerImpl.startReplaceGroup(-578326274);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-578326273);
                int hourValue = hour.intValue();
                // The index becomes clock words: 0 gives "midnight", 12 gives "noon", 1–11 give "N
                // a.m.", and higher values subtract 12, so 15 gives "3 p.m.".
                TextViews.text("Most of all around "
                        .concat(hourValue == 0 ? "midnight"
                        : hourValue == 12 ? "noon"
                        : 1 <= hourValue && hourValue < 12 ? ComposeHelpers.joinNumber(hourValue, " a.m.")
                        : ComposeHelpers.joinNumber(hourValue - 12, " p.m.")),
                        TextStyles.title, null, 0L, new TextAlign(3), 0, composerImpl, 0, 108);
                composerImpl.endGroup(false);
            }
            UiHelpers.spacer(composerImpl, Sizes.height(base, 26.0F));
            // The weekday counts go through showHourlyChart, one bar per day.
            showHourlyChart(weekday, composerImpl, 0);
            // Weekday with the most plays, if any day has plays at all.
            IndexedIterator dayIterator = (IndexedIterator) ListUtils.withIndex(weekday).iterator();
            Iterator daySource = dayIterator.source;
            Object busiestDay;
            if (!daySource.hasNext()) {
                busiestDay = null;
            } else {
                busiestDay = dayIterator.next();
                if (daySource.hasNext()) {
                    int best = ((Number) ((IndexedEntry) busiestDay).value).intValue();
                    do {
                        Object candidate = dayIterator.next();
                        int candidateValue = ((Number) ((IndexedEntry) candidate).value).intValue();
                        // A tie keeps the earlier day. Index 0 is Monday, matching weekdays.
                        if (best < candidateValue) {
                            busiestDay = candidate;
                            best = candidateValue;
                        }
                    } while (daySource.hasNext());
                }
            }
            IndexedEntry topDay = (IndexedEntry) busiestDay;
            Number day;
            if (topDay != null) {
                if (((Number) topDay.value).intValue() <= 0) {
                    topDay = null;
                }
                if (topDay != null) {
                    day = topDay.index;
                } else {
                    day = null;
                }
            } else {
                day = null;
            }
            if (day == null) {
                composerImpl.startReplaceGroup(-578150411);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-578150410);
                int dayValue = day.intValue();
                UiHelpers.spacer(composerImpl, Sizes.height(base, 12.0F));
                TextViews.text(weekdays.get(dayValue) + " is your day", TextStyles.caption, null, AppColors.secondaryText, new TextAlign(3),
                        0, composerImpl, 0, 100);
                composerImpl.endGroup(false);
            }
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new StatsLambda(stats, $changed, (byte) 1);
        }
    }

    /**
     * Returns one event per entry, in the same order. Missing track details are filled from
     * recently played metadata. Entries that need nothing are added as the same instance.
     */
    public static final ArrayList resolveSongs(List entries, AppContainer container) {
        // Throws if entries is null.
        entries.getClass();
        Map recent = (Map) container.recents.cache.entries.getValue();
        ArrayList resolved = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(entries, 10));
        for (PlayedEvent event : (List<PlayedEvent>) entries) {
            Track track = event.track;
            ArtworkSource artwork = track.artwork;
            List artists = track.artists;
            // Fill missing title, artists or artwork from recently played metadata.
            if (StringUtils.isBlank(track.title) || artists.isEmpty() || artwork.urls.isEmpty()) {
                PlaybackInfo info = (PlaybackInfo) ComposeHelpers.getFrom(track.id, recent);
                if (info != null) {
                    Track known = info.track;
                    if (StringUtils.isBlank(known.title)) {
                        // A recent entry with a blank title is ignored entirely, even if it has
                        // artists or artwork.
                        known = null;
                    }
                    if (known != null) {
                        // Only the missing parts are taken. A track with a title and artists but
                        // no artwork URLs gets only the recent artwork.
                        if (artwork.urls.isEmpty()) {
                            artwork = known.artwork;
                        }
                        if (artists.isEmpty()) {
                            artists = known.artists;
                        }
                        String title = track.title;
                        if (StringUtils.isBlank(title)) {
                            title = known.title;
                        }
                        Track merged = Track.copyWith(event.track, title, artists, null, null, artwork, null, false, null, null, null, 16345);
                        long position = event.position;
                        // The play position is kept; only the track is replaced.
                        event = new PlayedEvent(position, merged);
                    }
                }
            }
            resolved.add(event);
        }
        return resolved;
    }

    /**
     * Converts a fraction to a whole percent, truncated and clamped: 0.456 gives 45, 1.2 gives 100
     * and -0.3 gives 0. NaN casts to 0.
     */
    public static final int toPercent(float f) {
        return UiHelpers.coerceIn((int) (f * 100.0F), 0, 100);
    }

    /**
     * True only when isSuppressed returns false and a currently visible item has this key. Items
     * scrolled out of view never match.
     */
    public static final boolean hasMatchingEntry(ScrollState listState, String key, ClickAction isSuppressed) {
        // isSuppressed must return a non-null Boolean.
        if (!(Boolean) isSuppressed.invoke()) {
            List visible = listState.layoutInfo().visibleItems;
            if (!visible.isEmpty()) {
                Iterator iterator = visible.iterator();
                while (iterator.hasNext()) {
                    if (((VisibleItem) iterator.next()).key.equals(key)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
