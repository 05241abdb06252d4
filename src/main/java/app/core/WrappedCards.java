/*
 * Composes the sections of a listening summary screen and supplies the helpers they share.
 * showNameSection reads the container's stores and flows as observed states, derives the profile,
 * the display name, the statistics and the artist items from them, and hands these to a remembered
 * list content with a name dialog on top. The other sections take a WrappedData or plain lists and
 * emit layout nodes, text, canvases and song rows from them. The static fields are shared
 * defaults: the starting value for statistics, a last-resort profile, the starting artist items
 * and the weekday names. Every node opened with startNode or startReusableNode must be closed with
 * end(true) or endGroup(true) after its children, and every startReplaceGroup needs a matching
 * endGroup(false), or the composer's group structure goes out of balance.
 */
package app.core;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IndexedValue;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Composable sections of the listening summary screen. Each show* method wraps its work in a
 * restart group keyed by a fixed number and takes the caller's $changed bits. It finishes by
 * leaving a block that reruns it alone with the same arguments. showNameSection is the Profile tab's
 * page. Names are mended onto the build's: the container's library is trackDao, its account store
 * prefs, its settings mediaStore, its kept tracks downloadManager.downloadState (DownloadInfo); the
 * navigator local is MainScreenKt.defaultShape's ChartController; ResolvedName is AccountInfo (name =
 * displayName, avatar = artwork); a song story is a WrappedCard (headline = title, note = label) and a
 * top song a TopSong; the list state is LazyListState.
 */
public abstract class WrappedCards {
    /**
     * Starting value of the statistics state in showNameSection; the screen shows it until the
     * history flow emits its first value.
     */
    public static WrappedData wrappedData;
    /**
     * Last-resort profile, used in showNameSection only while a session string is present and
     * after the account and remote profiles.
     */
    public static AccountInfo fallbackName;
    /**
     * Starting value of the produced artist items, held until the artist producer sets its first
     * result.
     */
    public static List defaultItems = EmptyList.INSTANCE;
    /**
     * Index 0 is Monday and index 6 is Sunday; showHourlyChart takes the first letter of an entry
     * and showListeningHours the full name, both indexed by position in the play counts.
     */
    public static final List weekdays = CollectionsKt.listOf(new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
            "Saturday", "Sunday"});

    /**
     * Profile header: optional top-artist artwork, a clickable name row with an edit icon and,
     * when there are plays, a summary line, a "since" line and an export button.
     */
    public static final void showHeroCard(String userName, WrappedData stats, ArtworkSource topArtist, ClickAction onEditProfile,
            ClickAction onExport, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1272811553);
        // Each argument has a three-bit slot above the lowest bit: 4 marks it changed and 2
        // unchanged. userName sits at 4/2, stats at 32/16, topArtist at 256/128 and onExport at
        // 16384/8192, and all of these are ORed onto the caller's bits.
        int dirty = $changed | (composerImpl.changed(userName) ? 4 : 2) | (composerImpl.changedInstance(stats) ? 32 : 16)
                | (composerImpl.changedInstance(topArtist) ? 256 : 128) | (composerImpl.changedInstance(onExport) ? 16384 : 8192);
        // Skips only when the lowest (force) bit is clear and the low bit of each of the five
        // slots is set, that is every slot reads 2 (unchanged). A single slot at 4 clears its low
        // bit, breaks the match against 9362 and makes the body run.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier2 padded = Padding.edges(Padding.fillMaxWidth(base, 1.0F), 20.0F, 24.0F, 20.0F, 0.0F, 8);
            startNode(composerImpl, ColumnHelper.columnMeasurePolicy(Arrangements.top, Alignments.CenterHorizontally, composerImpl, 48), padded);
            // Artwork and its spacer are emitted only when the source has at least one item; an
            // empty source falls through to the empty group.
            boolean noArtwork = topArtist.items.isEmpty();
            if (!noArtwork) {
                // The two branches use different replace-group keys so the composer keeps the
                // artwork's slots apart from the empty branch's; the empty group keeps the
                // structure the same in both cases.
                composerImpl.startReplaceGroup(175884866);
                ArtworkImage.show(topArtist, Padding.size(base, 76.0F), composerImpl, 0);
                MathUtils.spacer(composerImpl, Padding.height(base, 16.0F));
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(176047275);
                composerImpl.endGroup(false);
            }
            // Only the name row is clickable, so a tap on the artwork or the stats does not open
            // the profile editor.
            Modifier2 clickableRow = Modifier2.clickable(base, true, null, onEditProfile);
            startNode(composerImpl, RowPolicies.rowPolicy(Arrangements.start, Alignments.CenterVertically, composerImpl, 48), clickableRow);
            Text.text(userName, TextStyles.DISPLAY_SMALL, null, 0L, null, 2, composerImpl, 0, 0);
            MathUtils.spacer(composerImpl, Padding.width(base, 12.0F));
            IconViews.icon(IconType.Edit, null, 16.0F, 0L, 0.0F, composerImpl, 390, 18);
            // Closes the name row; the outer column stays open until the end(true) below.
            composerImpl.end(true);
            // Stats lines appear only for a non-null WrappedData with a nonzero play count, so a
            // user with no plays sees just the artwork and the name.
            if (stats != null && stats.playCount != 0) {
                composerImpl.startReplaceGroup(176639189);
                MathUtils.spacer(composerImpl, Padding.height(base, 10.0F));
                // Null summaries are dropped before joining: with summaryFirst "120 hours" and
                // summarySecond null the text is just "120 hours", with no stray separator.
                ArrayList<String> summaries = new ArrayList<>();
                for (String summary : new String[]{stats.summaryFirst, stats.summarySecond}) {
                    if (summary != null) {
                        summaries.add(summary);
                    }
                }
                Text.text(String.join("  ·  ", summaries), TextStyles.label, null, 0L, null, 1, composerImpl, 0, 0);
                LocalDate since = stats.firstListenDate;
                String sinceText;
                if (since != null) {
                    // Month spelled out in English followed by the four-digit year, so any day in
                    // March gives "March" and the year; a null date leaves no "since" line.
                    sinceText = since.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
                } else {
                    sinceText = null;
                }
                if (sinceText == null) {
                    composerImpl.startReplaceGroup(176817345);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startReplaceGroup(176817346);
                    MathUtils.spacer(composerImpl, Padding.height(base, 6.0F));
                    Text.text("Listening here since ".concat(sinceText), TextStyles.title, null, 0L, null, 0, composerImpl, 0, 100);
                    composerImpl.endGroup(false);
                }
                MathUtils.spacer(composerImpl, Padding.height(base, 22.0F));
                // The export button sits inside the stats branch, so it is shown only when there
                // are plays to export.
                Button.pillButton("Export Card", null, null, null, onExport, false, true, composerImpl, 6, 12);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(177090859);
                composerImpl.endGroup(false);
            }
            // Closes the outer column opened by startNode.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing inside read state that could trigger a rerun;
        // only a non-null scope gets a rerun block, here an object holding all five arguments and
        // the caller's bits.
        RestartScope scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new PlaybackLambda(userName, stats, topArtist, onEditProfile, onExport, $changed, (byte) 7);
        }
    }

    /**
     * Draws the given list onto a canvas through a remembered draw block.
     */
    public static final void showTagList(List list, Modifier2 modifier, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1774062362);
        // list has the slot at 4/2; the modifier's slot comes only from $changed.
        int dirty = (composerImpl.changed(list) ? 4 : 2) | $changed;
        int unchanged = 0;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The draw block is rebuilt only when the list slot reads exactly 4 (changed), or on
            // first composition when nothing is remembered yet.
            int listChanged = (dirty & 0xe) == 4 ? 1 : unchanged;
            Object drawBlock = composerImpl.rememberedValue();
            // Reusing the remembered block when the list is unchanged lets the canvas keep the
            // same draw lambda across recompositions.
            if (listChanged != 0 || drawBlock == EmptyValues.EMPTY) {
                drawBlock = new HourClockDraw(list, (byte) 16);
                composerImpl.updateRememberedValue(drawBlock);
            }
            EffectHelpers.canvas(modifier, (ValueAction) drawBlock, composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The rerun sets the force bit (| 1), so the repeated call runs its body even if every
            // slot reports unchanged.
            scopeUpdateEndRestartGroup.block = (EffectFunction) (c, f) -> {
                showTagList(list, modifier, (Composer) c, $changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Profile page: turns the container's stores into observed states, picks the profile and name,
     * and lays out the remembered list content plus an optional name dialog.
     */
    public static final void showNameSection(int $changed, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(129606839);
        // With no parameters, whether the body runs depends only on the force bit and on whether
        // the caller passed any change bits at all.
        if (composerImpl.shouldExecute($changed & 1, $changed != 0)) {
            // The container and the navigator come from composition locals, so the nearest
            // provider above this call decides which instances are used.
            AppContainer container = (AppContainer) composerImpl.consume(AppLocals.container);
            ChartController navigator = (ChartController) composerImpl.consume(MainScreenKt.defaultShape);
            LibraryRepository library = container.trackDao;
            AccountStore account = container.prefs;
            PrefsStore prefs = container.mediaStore;
            boolean libraryChanged = composerImpl.changed(library);
            Object historyFlow = composerImpl.rememberedValue();
            Object empty = EmptyValues.EMPTY;
            // The flow is remembered and keyed on the library, so recompositions reuse it and its
            // collection is not restarted; only a different library builds a new one.
            if (libraryChanged || historyFlow == empty) {
                // The history entries are combined with the container, and flowOn moves that
                // upstream work onto the IO dispatcher while collection stays on the caller's
                // context.
                Flow history = library.observeHistoryEntries(20000);
                historyFlow = FlowKt.flowOn(new CombinedFlow(history, container, (byte) 3), Dispatchers.getIO());
                composerImpl.updateRememberedValue(historyFlow);
            }
            // Until the combined flow emits, statsState holds the shared wrappedData default.
            ObservedState statsState = BaseState.collectAsState((Flow) historyFlow, wrappedData, composerImpl, 64);
            ObservedState profileNameState = BaseState.collectAsState(prefs.profileNameFlow, composerImpl);
            ObservedState sessionState = BaseState.collectAsState(account.sessionState, composerImpl);
            ObservedState fileFlagState = BaseState.collectAsState(container.fileStore.activeState, composerImpl);
            ObservedState accountState = BaseState.collectAsState(account.accountState, composerImpl);
            // The producer's starting profile exists only while a session string is present: the
            // account's profile, or fallbackName when the account has none; with no session it is
            // null.
            AccountInfo initialProfile;
            if ((String) sessionState.getValue() != null) {
                initialProfile = (AccountInfo) accountState.getValue();
                if (initialProfile == null) {
                    initialProfile = fallbackName;
                }
            } else {
                initialProfile = null;
            }
            String session = (String) sessionState.getValue();
            Boolean fileFlag = (Boolean) fileFlagState.getValue();
            // getClass() on a null reference throws NullPointerException, so the file flag state
            // must hold a non-null Boolean before it is used as a producer key.
            fileFlag.getClass();
            // The producer is rebuilt when the session state object or the container changes, so a
            // rebuilt one captures the current container.
            boolean profileKeysChanged = composerImpl.changed(sessionState) | composerImpl.changedInstance(container);
            Object profileProducer = composerImpl.rememberedValue();
            if (profileKeysChanged || profileProducer == empty) {
                profileProducer = new PlayerTask(container, sessionState, null, (byte) 4);
                composerImpl.updateRememberedValue(profileProducer);
            }
            // produceStateWithKeys starts from initialProfile and relaunches the producer whenever
            // the session string or the file flag changes.
            ObservedState remoteProfileState = ProducedStates.produceStateWithKeys(initialProfile, session, fileFlag,
                    (EffectFunction) profileProducer, composerImpl, 0);
            ObservedState artistArtState = BaseState.collectAsState(prefs.artistArtFlow, composerImpl);
            Object dialogValue = composerImpl.rememberedValue();
            // The dialog flag is remembered without keys. It lasts as long as this composition.
            if (dialogValue == empty) {
                dialogValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(dialogValue);
            }
            SettableValue showNameDialog = (SettableValue) dialogValue;
            // The song-metadata resolver is remembered beside it; only the song rows read it.
            Object resolverValue = composerImpl.rememberedValue();
            if (resolverValue == empty) {
                resolverValue = new MetadataResolver2(container);
                composerImpl.updateRememberedValue(resolverValue);
            }
            MetadataResolver2 resolver = (MetadataResolver2) resolverValue;
            // The list state is remembered here and passed into the content, so the scroll
            // position outlives rebuilds of that content.
            LazyListState listState = ListStates.rememberListState(composerImpl);
            // The open callback is read from a composition local and passed through to the list
            // content.
            ClickAction openAction = (ClickAction) composerImpl.consume(CallbackLocals.onOpen);
            AccountInfo profile;
            // The picked profile exists only while a session string is present; without one,
            // profile stays null and the name falls back to the stored name or "You".
            if ((String) sessionState.getValue() != null) {
                // First profile that has an avatar, otherwise the first one available.
                ArrayList<AccountInfo> candidates = new ArrayList<>();
                // Candidates keep this order: account profile, produced remote profile, then
                // fallbackName; null entries are dropped.
                for (AccountInfo candidate : new AccountInfo[]{(AccountInfo) accountState.getValue(),
                        (AccountInfo) remoteProfileState.getValue(), fallbackName}) {
                    if (candidate != null) {
                        candidates.add(candidate);
                    }
                }
                int size = candidates.size();
                int index = 0;
                Object found;
                // Walks the candidates and stops at the first with artwork items. If the account
                // profile has none and the remote one has some, the remote profile is picked; if
                // none have artwork, index reaches size and found is null.
                do {
                    if (index >= size) {
                        found = null;
                        break;
                    }
                    found = candidates.get(index);
                    index++;
                } while (((AccountInfo) found).artwork.items.isEmpty());
                profile = (AccountInfo) found;
                // With no artwork anywhere, the first non-null profile in the same order is used,
                // which gives the account profile first.
                if (profile == null) {
                    profile = (AccountInfo) accountState.getValue();
                    if (profile == null) {
                        profile = (AccountInfo) remoteProfileState.getValue();
                        if (profile == null) {
                            profile = fallbackName;
                        }
                    }
                }
            } else {
                profile = null;
            }
            // A stored name is used whenever it is non-null; otherwise the profile's display name,
            // and "You" when that is missing too.
            String displayName = (String) profileNameState.getValue();
            if (displayName == null) {
                if (profile != null) {
                    displayName = profile.displayName;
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
                // At most the first 12 top artists are passed on; with no statistics yet the list
                // is empty.
                topArtists = CollectionsKt.take(stats.topArtists, 12);
            } else {
                topArtists = null;
            }
            Iterable artists = topArtists == null ? EmptyList.INSTANCE : topArtists;
            List initialItems = WrappedCards.defaultItems;
            // One (name, play count) pair per artist becomes a producer key, so the artist items
            // are fetched again when any name or count changes, not only when the list object
            // changes.
            ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(artists, 10));
            for (QueueItem item : (Iterable<QueueItem>) artists) {
                String name = item.name;
                Integer plays = item.count;
                keys.add(new LabelValue(name, plays));
            }
            Boolean artistArt = (Boolean) artistArtState.getValue();
            // The artist-art preference must hold a non-null Boolean.
            artistArt.getClass();
            // The artist producer is rebuilt when the art preference state, the artist list or the
            // container changes, so it never runs against stale arguments.
            boolean artistKeysChanged = composerImpl.changed(artistArtState) | composerImpl.changedInstance(artists)
                    | composerImpl.changedInstance(container);
            Object artistProducer = composerImpl.rememberedValue();
            if (artistKeysChanged || artistProducer == empty) {
                ArtistStatsProducer producer = new ArtistStatsProducer(artists, artistArtState, container, null, (byte) 18);
                composerImpl.updateRememberedValue(producer);
                artistProducer = producer;
            }
            // produceStateWithKeys starts from defaultItems and restarts when the key pairs or the
            // art preference change.
            SettableValue artistItems = ProducedStates.produceStateWithKeys(initialItems, keys, artistArt,
                    (EffectFunction) artistProducer, composerImpl, 0);
            // A box filling the screen holds the list; the dialog, when shown, is composed after
            // the list inside the same box.
            startNode(composerImpl, BoxLayouts.boxMeasurePolicy(Alignments.TopStart, false), Padding.FILL_MAX_SIZE);
            PaddingValues contentPadding = new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F);
            // Every value ProfileListContent reads is a key here. A value added to that content
            // without being added to this check would stay stale in the remembered content.
            // showNameDialog and resolver are left out because their remembered objects never change.
            boolean contentChanged = composerImpl.changed(displayName) | composerImpl.changedInstance(stats)
                    | composerImpl.changedInstance(profile) | composerImpl.changed(navigator)
                    | composerImpl.changed(artistItems) | composerImpl.changed(listState) | composerImpl.changed(openAction);
            Object rememberedContent = composerImpl.rememberedValue();
            Object content;
            LazyListState state;
            AccountInfo shownProfile;
            // Both branches leave state and shownProfile equal to the current listState and
            // profile; the rebuild branch assigns them inside the constructor call.
            if (!contentChanged && rememberedContent != empty) {
                content = rememberedContent;
                state = listState;
                shownProfile = profile;
            } else {
                content = new ProfileListContent(stats, displayName, shownProfile = profile, navigator, artistItems,
                        showNameDialog, state = listState, openAction, resolver);
                composerImpl.updateRememberedValue(content);
            }
            // The lazy column renders whatever the remembered content declares, driven by the same
            // listState that was passed into it.
            EffectHelper.lazyColumn(Padding.FILL_MAX_SIZE, state, contentPadding, null, null, null, false, null, content, composerImpl, 390,
                    504);
            // The dialog shows only while the remembered flag is true; the content can set it, and
            // dismiss or save resets it.
            if ((Boolean) showNameDialog.getValue()) {
                composerImpl.startReplaceGroup(802073729);
                // Unlike the page title, the dialog's field falls back to an empty string rather
                // than "You", so the user does not start out editing a placeholder.
                String currentName = (String) profileNameState.getValue();
                if (currentName == null) {
                    if (shownProfile != null) {
                        currentName = shownProfile.displayName;
                    } else {
                        currentName = null;
                    }
                    if (currentName == null) {
                        currentName = "";
                    }
                }
                boolean containerChanged = composerImpl.changedInstance(container);
                Object saveValue = composerImpl.rememberedValue();
                // The save callback is keyed on the container, so a new container gets a callback
                // that writes to it; it also holds the dialog flag.
                if (containerChanged || saveValue == empty) {
                    saveValue = new DispatchLambda3(container, showNameDialog, (byte) 23);
                    composerImpl.updateRememberedValue(saveValue);
                }
                ComposeFunction onSave = (ComposeFunction) saveValue;
                Object dismissValue = composerImpl.rememberedValue();
                // The dismiss callback depends only on the dialog flag, whose remembered object
                // never changes, so it is built once.
                if (dismissValue == empty) {
                    dismissValue = new DismissLambda(showNameDialog, (byte) 0);
                    composerImpl.updateRememberedValue(dismissValue);
                }
                Widgets.textInputDialog("Your name", currentName, onSave, (ClickAction) dismissValue, composerImpl, 3078);
            } else {
                // The else branch opens a group with its own key, and the single endGroup below
                // closes whichever group was opened.
                composerImpl.startReplaceGroup(-905360571);
            }
            composerImpl.endGroup(false);
            // Closes the box node opened by startNode.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The rerun passes $changed with the force bit set, so the page recomposes in full when
        // its scope is invalidated.
        RestartScope scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = (EffectFunction) (c, f) -> {
                showNameSection($changed | 1, (Composer) c);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * One song-story row: headline, track title and a credits line in a weighted column, followed
     * by artwork that can be replaced by a resolved version.
     */
    public static final void showTopSongItem(WrappedCard song, MetadataResolver2 resolver, ClickAction openNowPlaying, Composer composer,
            int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1415752601);
        int dirty = $changed | (composerImpl.changedInstance(song) ? 4 : 2) | (composerImpl.changedInstance(resolver) ? 32 : 16)
                | (composerImpl.changedInstance(openNowPlaying) ? 256 : 128);
        // Mask 0x93 covers the force bit and the low bits of the three slots; the row is skipped
        // only when all three slots read 2.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Track track = song.track;
            // The resolver's cached artwork wins over the track's own; this becomes the produced
            // state's starting value, so artwork already resolved shows at once.
            ArtworkSource artwork = resolver.getCachedArtwork(track);
            if (artwork == null) {
                artwork = track.artwork;
            }
            String trackId = track.trackId;
            // Keying the produced artwork on the track id restarts the producer when the row shows
            // a different track.
            TrackId key = new TrackId(trackId);
            // The producer is rebuilt when the resolver slot reads 32 (changed) or the resolver
            // instance differs; the song is checked the same way through its slot at 4.
            int resolverChanged = (dirty & 0x70) != 32 && !composerImpl.changedInstance(resolver) ? 0 : 1;
            int keysChanged = ((dirty & 0xe) != 4 && !composerImpl.changedInstance(song) ? 0 : 1) | resolverChanged;
            Object producer = composerImpl.rememberedValue();
            if (keysChanged != 0 || producer == EmptyValues.EMPTY) {
                producer = new PlayerTask(resolver, song, null, (byte) 5);
                composerImpl.updateRememberedValue(producer);
            }
            ObservedState artworkState = ProducedStates.produceState(artwork, key, (EffectFunction) producer, composerImpl);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // The row is clickable across its full width and padded before it is materialized into
            // the node.
            Modifier2 rowPadding = UiHelpers.paddingAxes(
                    Clickables.clickable(dirty >> 3 & 0x70 | 6, composerImpl, openNowPlaying, Sizes.fillMaxWidth(base, 1.0F)), 0.0F,
                    16.0F, 1);
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composerImpl, 48);
            // The node is built inline with the same steps as startNode: capture the key hash and
            // locals, materialize the modifier, then create the node on first insert or reuse it
            // on recomposition.
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 modifier = BitmapDecoder.materialize(composerImpl, rowPadding);
            UiNodeSetters.INSTANCE.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory constructor = ComposeViewNode.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Key2 setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            // The measure policy, locals, key hash and modifier are pushed in this order, matching
            // startNode.
            SharedHelpers.set(composerImpl, setMeasurePolicy, rowPolicy);
            Key2 setLocalMap = NodeSetters.SetCompositionLocalMap;
            SharedHelpers.set(composerImpl, setLocalMap, localMap);
            Integer keyHash = compositeKeyHash;
            Key2 setKeyHash = NodeSetters.SetCompositeKeyHash;
            SharedHelpers.set(composerImpl, setKeyHash, keyHash);
            SharedHelpers.sendUnit(composerImpl);
            Key2 setModifier = NodeSetters.SetModifier;
            SharedHelpers.set(composerImpl, setModifier, modifier);
            // The weight of 1 with fill lets the text column take the width left over after the
            // spacer and the fixed 62-unit artwork.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangements.top, Alignments.Start, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap columnLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier2 columnModifier = BitmapDecoder.materialize(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.set(composerImpl, setMeasurePolicy, columnPolicy);
            SharedHelpers.set(composerImpl, setLocalMap, columnLocalMap);
            // The key hash is applied through a helper here, where the row above set it directly.
            Floats.applyKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
            SharedHelpers.set(composerImpl, setModifier, columnModifier);
            Text.text(song.title, TextStyles.title, null, Color2.SECONDARY_TEXT, null, 2, composerImpl, 196608, 84);
            MathUtils.spacer(composerImpl, Sizes.height(base, 6.0F));
            Text.text(track.title, TextStyles.body, null, 0L, null, 1, composerImpl, 196608, 92);
            // Artist names and the song's label are joined with "  ·  " after dropping blank
            // parts; with artists "A, B" and a blank label the line reads just "A, B".
            Iterable parts = CollectionUtils.listOf(new String[]{track.getArtistNames(), song.label});
            ArrayList nonBlank = new ArrayList<>();
            for (Object part : parts) {
                if (!StringUtils.isBlank((String) part)) {
                    nonBlank.add(part);
                }
            }
            Text.text(ListUtils.joinToString(nonBlank, "  ·  ", null, null, null, 62), TextStyles.caption, null,
                    Color2.SECONDARY_TEXT, null, 1, composerImpl, 196608, 84);
            // Closes the text column; the row stays open for the spacer and the artwork.
            composerImpl.endGroup(true);
            MathUtils.spacer(composerImpl, Padding.width(base, 14.0F));
            // Shows the produced artwork, which starts as the cached or original artwork and
            // changes when the producer sets a new value.
            ArtworkSource shownArtwork = (ArtworkSource) artworkState.getValue();
            CachePolicy cachePolicy = CachePolicy.ENABLED;
            Modifier2 artworkModifier = Modifiers.clip(Padding.size(base, 62.0F), RoundedShapes.rounded(8.0F));
            String contentKey = track.trackId;
            // The track id is passed as the content key for the artwork layer.
            EffectPainter.drawEffectLayer(shownArtwork, NoneStyle.INSTANCE, artworkModifier, 544, null, false, contentKey, null, composerImpl, 3072,
                    368);
            // Closes the row node.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The rerun block holds the song, the resolver, the callback and the caller's bits.
            scopeUpdateEndRestartGroup.block = new NoticeContentLambda(song, resolver, openNowPlaying, $changed, (byte) 11);
        }
    }

    /**
     * Song-stories section: a header followed by one row per story, with a thin divider between
     * rows.
     */
    public static final void showSongStories(WrappedData stats, MetadataResolver2 resolver, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-422971119);
        // stats has the slot at 4/2 and the resolver the slot at 32/16.
        int dirty = (composerImpl.changedInstance(stats) ? 4 : 2) | $changed | (composerImpl.changedInstance(resolver) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The navigator is taken from its composition local and captured in each row's open
            // callback.
            ChartController navigator = (ChartController) composerImpl.consume(MainScreenKt.defaultShape);
            Modifier2 padded = Padding.edges(Sizes.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 20.0F, 24.0F, 20.0F, 0.0F,
                    8);
            HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangements.top, centerHorizontally, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 modifier = BitmapDecoder.materialize(composerImpl, padded);
            UiNodeSetters.INSTANCE.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.set(composerImpl, NodeSetters.SetMeasurePolicy, columnPolicy);
            SharedHelpers.set(composerImpl, NodeSetters.SetCompositionLocalMap, localMap);
            Integer keyHash = compositeKeyHash;
            SharedHelpers.set(composerImpl, NodeSetters.SetCompositeKeyHash, keyHash);
            SharedHelpers.sendUnit(composerImpl);
            SharedHelpers.set(composerImpl, NodeSetters.SetModifier, modifier);
            // The header's title and subtitle are fixed strings for this section.
            ComposeSections.drawSectionHeader("In Your Own Words", null, "Touch To Play", null, composerImpl, 390, 10);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            MathUtils.spacer(composerImpl, Sizes.height(base, 10.0F));
            // The loop runs inside one replace group, so adding or removing stories changes only
            // this group's contents.
            composerImpl.startReplaceGroup(1610534659);
            List stories = stats.songStories;
            int size = stories.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object item = stories.get(position);
                position++;
                int nextIndex = index + 1;
                // The index is checked for overflow past Integer.MAX_VALUE before use; with an int
                // list size this is not reached in practice.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                WrappedCard song = (WrappedCard) item;
                // A divider of 0.5 units is drawn above every row but the first; the two branches
                // use distinct keys so the composer can tell a first row from a later one.
                if (index > 0) {
                    composerImpl.startReplaceGroup(-1615631906);
                    Boxes.box(Backgrounds.background(Sizes.height(Sizes.fillMaxWidth(base, 1.0F), 0.5F), Color2.divider,
                            BasicShapes.rectangle), composerImpl, 0);
                } else {
                    composerImpl.startReplaceGroup(1455083816);
                }
                composerImpl.endGroup(false);
                // Remembered values are matched by position inside the loop; each row's open
                // callback is rebuilt only when the navigator or that row's story changes.
                boolean openChanged = composerImpl.changed(navigator) | composerImpl.changedInstance(song);
                Object openValue = composerImpl.rememberedValue();
                if (openChanged || openValue == EmptyValues.EMPTY) {
                    openValue = new OpenSongLambda(navigator, song, (byte) 18);
                    composerImpl.updateRememberedValue(openValue);
                }
                // The resolver's slot sits at the same bit position in both functions, so dirty &
                // 0x70 passes its change state straight through; 0x48 adds fixed bits for the
                // other slots.
                showTopSongItem(song, resolver, (ClickAction) openValue, composerImpl, dirty & 0x70 | 0x48);
                index = nextIndex;
            }
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new SectionLambda(stats, resolver, $changed, (byte) 1);
        }
    }

    /**
     * Titled bar chart: a header, then one entry per label with its percent and a thin bar drawn
     * against the largest value.
     */
    public static final void showBarChart(String title, String subtitle, ArrayList items, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-43206348);
        // Only the items slot is computed here; the title and subtitle slots come from the
        // caller's bits.
        int dirty = $changed | (composerImpl.changed(items) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier2 padded = Padding.edges(Padding.fillMaxWidth(base, 1.0F), 20.0F, 24.0F, 20.0F, 0.0F, 8);
            startNode(composerImpl, ColumnHelper.columnMeasurePolicy(Arrangements.top, Alignments.CenterHorizontally, composerImpl, 48), padded);
            ComposeSections.drawSectionHeader(title, null, subtitle, null, composerImpl, 390, 10);
            MathUtils.spacer(composerImpl, Padding.height(base, 10.0F));
            Iterator iterator = items.iterator();
            // items must hold at least one entry. An empty list throws before any bar is emitted.
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            // Finds the largest value: with 0.4, 0.25 and 0.1 the maximum is 0.4, and each bar is
            // drawn against that.
            float maxValue = ((Number) ((LabelValue) iterator.next()).value).floatValue();
            while (iterator.hasNext()) {
                maxValue = Math.max(maxValue, ((Number) ((LabelValue) iterator.next()).value).floatValue());
            }
            // The maximum is kept at least 0.01, so a chart whose values are all zero still passes
            // a positive maximum to every bar.
            if (maxValue < 0.01F) {
                maxValue = 0.01F;
            }
            composerImpl.startReplaceGroup(2123176139);
            int size = items.size();
            int position = 0;
            // Items are read by index, so the list given must support get; any list of LabelValue
            // entries with Number values works.
            while (position < size) {
                Object item = items.get(position);
                position++;
                LabelValue entry = (LabelValue) item;
                String label = (String) entry.label;
                float value = ((Number) entry.value).floatValue();
                Modifier2 entryPadding = Padding.edges(Padding.fillMaxWidth(base, 1.0F), 0.0F, 8.0F, 0.0F, 8.0F, 0);
                startNode(composerImpl, ColumnHelper.columnMeasurePolicy(Arrangements.top, Alignments.Start, composerImpl, 0), entryPadding);
                startNode(composerImpl, RowPolicies.rowPolicy(Arrangements.start, Alignments.CenterVertically, composerImpl, 48), base);
                // The label takes the remaining width through a weight of 1, pushing the percent
                // to the row's end.
                Text.text(label, TextStyles.body, new ScrollHolder(1.0F, true), 0L, null, 1, composerImpl, 196608, 88);
                // toPercent truncates and clamps: 0.4 shows as 40% and a value over 1 shows as
                // 100%.
                Text.text(toPercent(value) + "%", TextStyles.caption, null, Color2.SECONDARY_TEXT, null, 0, composerImpl, 0, 116);
                composerImpl.end(true);
                MathUtils.spacer(composerImpl, Padding.height(base, 7.0F));
                Modifier2 barModifier = Padding.height(Padding.fillMaxWidth(base, 1.0F), 3.0F);
                // Each bar's draw block is rebuilt only when its value or the shared maximum
                // changes; a new top value rebuilds every bar.
                boolean valuesChanged = composerImpl.changedFloat(value) | composerImpl.changedFloat(maxValue);
                Object drawBlock = composerImpl.rememberedValue();
                if (valuesChanged || drawBlock == EmptyValues.EMPTY) {
                    drawBlock = new BarDrawLambda(value, maxValue);
                    composerImpl.updateRememberedValue(drawBlock);
                }
                EffectHelpers.canvas(barModifier, (ValueAction) drawBlock, composerImpl, 6);
                // Closes this entry's column; its row was closed before the spacer and bar.
                composerImpl.end(true);
            }
            composerImpl.endGroup(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The rerun block receives the title, subtitle, items and the caller's bits.
            scopeUpdateEndRestartGroup.block = new NoticeContentLambda((byte) 10, $changed, title, subtitle, items);
        }
    }

    /**
     * Top-songs section: a header, then up to five song rows, each able to start playback of the
     * whole five-song list at its own position.
     */
    public static final void showTopSongsList(WrappedData stats, MetadataResolver2 resolver, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-580876089);
        int dirty = (composerImpl.changedInstance(stats) ? 4 : 2) | $changed | (composerImpl.changedInstance(resolver) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ChartController navigator = (ChartController) composerImpl.consume(MainScreenKt.defaultShape);
            // The first five tracks are collected once into a play queue, shared by every row's
            // play callback.
            Iterable topFive = ListUtils.take(stats.topTracks, 5);
            ArrayList tracks = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(topFive, 10));
            for (TopSong played : (Iterable<TopSong>) topFive) {
                tracks.add(played.track);
            }
            Modifier2 padded = Padding.edges(Sizes.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 20.0F, 28.0F, 20.0F, 0.0F,
                    8);
            HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangements.top, centerHorizontally, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 modifier = BitmapDecoder.materialize(composerImpl, padded);
            UiNodeSetters.INSTANCE.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.set(composerImpl, NodeSetters.SetMeasurePolicy, columnPolicy);
            SharedHelpers.set(composerImpl, NodeSetters.SetCompositionLocalMap, localMap);
            Integer keyHash = compositeKeyHash;
            SharedHelpers.set(composerImpl, NodeSetters.SetCompositeKeyHash, keyHash);
            SharedHelpers.sendUnit(composerImpl);
            SharedHelpers.set(composerImpl, NodeSetters.SetModifier, modifier);
            ComposeSections.drawSectionHeader("Top Songs", null, "Played The Most", null, composerImpl, 390, 10);
            MathUtils.spacer(composerImpl, Sizes.height(ModifierCompanion.INSTANCE, 16.0F));
            composerImpl.startReplaceGroup(2104189055);
            // Iterates the same first five entries again, so each index matches that row's place
            // in the queue.
            Iterator iterator = ListUtils.take(stats.topTracks, 5).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                TopSong played = (TopSong) item;
                Track track = played.track;
                ArtworkSource originalArtwork = track.artwork;
                // The cached artwork from the resolver, or the track's own when none is cached, is
                // the starting value for the produced artwork.
                ArtworkSource artwork = resolver.getCachedArtwork(track);
                if (artwork == null) {
                    artwork = originalArtwork;
                }
                String trackId = track.trackId;
                TrackId key = new TrackId(trackId);
                // The producer is rebuilt when the resolver slot reads 32, the resolver instance
                // differs, or this row's entry changes.
                boolean keysChanged = ((dirty & 0x70) == 32 || composerImpl.changedInstance(resolver)) | composerImpl.changedInstance(played);
                Object producer = composerImpl.rememberedValue();
                EmptyMarker empty = EmptyValues.EMPTY;
                if (keysChanged || producer == empty) {
                    producer = new PlayerTask(resolver, played, null, (byte) 6);
                    composerImpl.updateRememberedValue(producer);
                }
                ObservedState artworkState = ProducedStates.produceState(artwork, key, (EffectFunction) producer, composerImpl);
                // Objects.equals also handles null on either side; while the produced artwork
                // still equals the track's own, the original track object is passed unchanged.
                boolean sameArtwork = Objects.equals((ArtworkSource) artworkState.getValue(), originalArtwork);
                Track shownTrack = played.track;
                if (!sameArtwork) {
                    // A copy with only the artwork replaced is shown once the producer resolves a
                    // different image; the other null arguments and the final mask keep the
                    // remaining fields as they were.
                    shownTrack = Track.copy(shownTrack, null, null, null, null, (ArtworkSource) artworkState.getValue(), null, false,
                            null, null, null, 16351);
                }
                // Keying on the queue and the index means moving a song to another position gives
                // its row a new callback that starts at the new index.
                boolean playChanged = composerImpl.changed(navigator) | composerImpl.changedInstance(tracks) | composerImpl.changedInt(index);
                Object playValue = composerImpl.rememberedValue();
                if (playChanged || playValue == empty) {
                    playValue = new PlayAllLambda(navigator, tracks, index, (byte) 1);
                    composerImpl.updateRememberedValue(playValue);
                }
                ClickAction onPlay = (ClickAction) playValue;
                // The two extra actions are built from the shown track, so they carry the resolved
                // artwork when there is one.
                boolean firstActionChanged = composerImpl.changed(navigator) | composerImpl.changedInstance(shownTrack);
                Object firstActionValue = composerImpl.rememberedValue();
                if (firstActionChanged || firstActionValue == empty) {
                    firstActionValue = new ActionRunner(navigator, shownTrack, (byte) 6);
                    composerImpl.updateRememberedValue(firstActionValue);
                }
                ClickAction firstAction = (ClickAction) firstActionValue;
                boolean secondActionChanged = composerImpl.changed(navigator) | composerImpl.changedInstance(shownTrack);
                Object secondActionValue = composerImpl.rememberedValue();
                if (secondActionChanged || secondActionValue == empty) {
                    secondActionValue = new ActionRunner(navigator, shownTrack, (byte) 7);
                    composerImpl.updateRememberedValue(secondActionValue);
                }
                // The trailing content is wrapped in a remembered lambda under a fixed key, so the
                // row keeps the same instance while the song entry is unchanged.
                CardComponents.songRow(shownTrack, onPlay, null, false, null, firstAction, (ClickAction) secondActionValue,
                        ComposeUtils.rememberLambda(1380705471, new SongRowTrailing(played, (byte) 24), composerImpl), composerImpl,
                        100663296, 1596);
                index = nextIndex;
            }
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The rerun block holds the statistics, the resolver and the caller's bits.
            scopeUpdateEndRestartGroup.block = new SectionLambda(stats, resolver, $changed, (byte) 0);
        }
    }

    /**
     * One stat: a large value above a smaller secondary label, centered in a column using the
     * given modifier.
     */
    public static final void showStatLine(String value, String label, Modifier2 modifier, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1180577241);
        // The value has the slot at 4/2 and the modifier the slot at 256/128; the label's slot
        // comes from the caller's bits.
        int dirty = $changed | (composerImpl.changed(value) ? 4 : 2) | (composerImpl.changed(modifier) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            startNode(composerImpl, ColumnHelper.columnMeasurePolicy(Arrangements.top, Alignments.CenterHorizontally, composerImpl, 48), modifier);
            // The display style's lining figures keep all digits at the same height.
            Text.text(value, TextStyles.DISPLAY_SMALL, null, 0L, null, 0, composerImpl, dirty & 0xe, 108);
            MathUtils.spacer(composerImpl, Padding.height(ModifierCompanion.INSTANCE, 4.0F));
            // The label is drawn in the secondary text color so the value stands out.
            Text.text(label, TextStyles.label, null, Color2.SECONDARY_TEXT, null, 1, composerImpl, 196614, 68);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new NoticeContentLambda((byte) 12, $changed, value, label, modifier);
        }
    }

    /**
     * Listening stats: a bar chart of up to six kinds of songs, then a row of three stat lines for
     * average length, collaborations and explicit songs.
     */
    public static final void showListeningStats(WrappedData stats, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1536516123);
        int dirty = (composerImpl.changedInstance(stats) ? 4 : 2) | $changed;
        // Mask 3 covers the force bit and the low bit of the single stats slot.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The first six kinds of song become bars. Each share is a fraction that toPercent
            // turns into a whole percent.
            Iterable topGenres = CollectionsKt.take(stats.genres, 6);
            ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topGenres, 10));
            for (NamedPercent genre : (Iterable<NamedPercent>) topGenres) {
                String name = genre.name;
                Float share = genre.share;
                entries.add(new LabelValue(name, share));
            }
            showBarChart("What kind of songs", "From what they're called", entries, composerImpl, 54);
            Modifier2 padded = Padding.edges(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 20.0F, 18.0F, 20.0F, 0.0F, 8);
            // The three stat lines share the row equally, each carrying a weight of 1.
            startNode(composerImpl, RowPolicies.rowPolicy(Arrangements.start, Alignments.Top, composerImpl, 0), padded);
            long averageMs = stats.averageTrackMs;
            // Average length as minutes and zero-padded seconds: 215000 ms gives 215000 / 60000 =
            // 3 and 215000 / 1000 % 60 = 35, so "3:35". Zero or a negative value shows an en dash.
            showStatLine(averageMs > 0L
                    ? String.format("%d:%02d",
                    Arrays.copyOf(new Object[]{Long.valueOf(averageMs / 60000L), Long.valueOf(averageMs / 1000L % 60L)}, 2))
                    : "\u2013", "Average song", new ScrollHolder(1.0F, true), composerImpl, 48);
            // Both shares are fractions turned into clamped whole percents, so 0.237 shows as 23%.
            showStatLine(toPercent(stats.collaborationShare) + "%", "Collaborations", new ScrollHolder(1.0F, true), composerImpl, 48);
            showStatLine(toPercent(stats.explicitShare) + "%", "Explicit", new ScrollHolder(1.0F, true), composerImpl, 48);
            // Closes the row of stat lines.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new ModeDispatcher2(stats, $changed, (byte) 0);
        }
    }

    /**
     * Row of equal-width bars, one per count in the list, each labelled with the first letter of
     * the weekday at its position.
     */
    public static final void showHourlyChart(List hourlyStats, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(557696820);
        int dirty = $changed | (composerImpl.changed(hourlyStats) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The list must not be empty, since Collections.max throws NoSuchElementException on
            // an empty collection; the maximum is kept at least 1 so an all-zero list still passes
            // a positive maximum to each bar.
            int max = Math.max(((Number) java.util.Collections.max((List<Integer>) hourlyStats)).intValue(), 1);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier2 chartModifier = Padding.height(Padding.fillMaxWidth(base, 1.0F), 86.0F);
            // Bars are 10 units apart inside a fixed 86-unit-high row.
            startNode(composerImpl, RowPolicies.rowPolicy(Arrangement.spacedBy(10.0F), Alignments.Top, composerImpl, 6), chartModifier);
            composerImpl.startReplaceGroup(-472947022);
            Iterator iterator = hourlyStats.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                int count = ((Number) item).intValue();
                // Each column takes an equal share of the row's width and its full height.
                Modifier2 columnWeight = new ScrollHolder(1.0F, true).then(Padding.FILL_MAX_SIZE);
                startNode(composerImpl, ColumnHelper.columnMeasurePolicy(Arrangements.top, Alignments.CenterHorizontally, composerImpl, 48), columnWeight);
                Modifier2 barModifier = Padding.fillMaxWidth(base, 1.0F).then(new ScrollHolder(1.0F, true));
                // A bar's draw block is rebuilt only when its own count or the shared maximum
                // changes.
                boolean valuesChanged = composerImpl.changedInt(count) | composerImpl.changedInt(max);
                Object drawBlock = composerImpl.rememberedValue();
                if (valuesChanged || drawBlock == EmptyValues.EMPTY) {
                    drawBlock = new DayBarDrawLambda(count, max, (byte) 1);
                    composerImpl.updateRememberedValue(drawBlock);
                }
                EffectHelpers.canvas(barModifier, (ValueAction) drawBlock, composerImpl, 0);
                MathUtils.spacer(composerImpl, Padding.height(base, 8.0F));
                // The label is looked up by position in weekdays, so the list may hold at most
                // seven counts; an eighth entry would throw IndexOutOfBoundsException. Index 0
                // shows "M".
                Text.text(((String) weekdays.get(index)).substring(0, 1), TextStyles.label, null, Color2.SECONDARY_TEXT, null,
                        0, composerImpl, 0, 116);
                composerImpl.end(true);
                index = nextIndex;
            }
            composerImpl.endGroup(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The rerun sets the force bit so the chart recomposes fully.
            scopeUpdateEndRestartGroup.block = (EffectFunction) (c, f) -> {
                showHourlyChart(hourlyStats, (Composer) c, $changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Hours section: a clock-shaped chart of hourly plays with four edge labels, the busiest hour,
     * the weekday bars and the busiest weekday.
     */
    public static final void showListeningHours(WrappedData stats, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1778354882);
        int dirty = (composerImpl.changedInstance(stats) ? 4 : 2) | $changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier2 padded = Padding.edges(Padding.fillMaxWidth(base, 1.0F), 20.0F, 24.0F, 20.0F, 0.0F, 8);
            startNode(composerImpl, ColumnHelper.columnMeasurePolicy(Arrangements.top, Alignments.CenterHorizontally, composerImpl, 48), padded);
            ComposeSections.drawSectionHeader("Your Hours", null, "When The Music's On", null, composerImpl, 390, 10);
            MathUtils.spacer(composerImpl, Padding.height(base, 10.0F));
            // The clock box takes 96% of the width with an aspect ratio of 1.12.
            Modifier2 clockModifier = AspectRatios.aspectRatio(Padding.fillMaxWidth(base, 0.96F), 1.12F);
            startNode(composerImpl, BoxLayouts.boxMeasurePolicy(Alignments.TopStart, false), clockModifier);
            List hourly = stats.hourlyPlays;
            List weekday = stats.weekdayPlays;
            // The hourly counts are drawn inside the box with 22 units of padding, leaving room
            // for the four labels along its edges.
            showTagList(hourly, Padding.padding(Padding.FILL_MAX_SIZE, 22.0F), composerImpl, 48);
            TextStyle3 labelStyle = TextStyles.label;
            long secondaryText = Color2.SECONDARY_TEXT;
            BoxAlign boxScope = BoxAlign.INSTANCE;
            // Each label is aligned to one edge of the box: midnight at the top, noon at the
            // bottom, 6 AM at the end and 6 PM at the start.
            Text.text("Midnight", labelStyle, boxScope.align(base, Alignments.TOP_CENTER), secondaryText, null, 0, composerImpl, 6, 112);
            Text.text("Noon", labelStyle, boxScope.align(base, Alignments.BOTTOM_CENTER), secondaryText, null, 0, composerImpl, 6, 112);
            Text.text("6 AM", labelStyle, boxScope.align(base, Alignments.CENTER_END), secondaryText, null, 0, composerImpl, 6, 112);
            Text.text("6 PM", labelStyle, boxScope.align(base, Alignments.CENTER_START), secondaryText, null, 0, composerImpl, 6, 112);
            composerImpl.end(true);
            MathUtils.spacer(composerImpl, Padding.height(base, 18.0F));
            // Hour with the most plays, if any hour has plays at all.
            Iterator hourIterator = CollectionsKt.withIndex(stats.hourlyPlays).iterator();
            Object busiestHour;
            if (!hourIterator.hasNext()) {
                busiestHour = null;
            } else {
                busiestHour = hourIterator.next();
                if (hourIterator.hasNext()) {
                    int best = ((Number) ((IndexedValue) busiestHour).getValue()).intValue();
                    do {
                        Object candidate = hourIterator.next();
                        int candidateValue = ((Number) ((IndexedValue) candidate).getValue()).intValue();
                        if (best < candidateValue) {
                            busiestHour = candidate;
                            best = candidateValue;
                        }
                    } while (hourIterator.hasNext());
                }
            }
            IndexedValue topHour = (IndexedValue) busiestHour;
            Number hour;
            if (topHour != null) {
                // A best count of zero or less means no plays at all, and then no busiest-hour
                // line is shown.
                if (((Number) topHour.getValue()).intValue() <= 0) {
                    topHour = null;
                }
                if (topHour != null) {
                    hour = topHour.getIndex();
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
                // The index is the hour: 0 gives "midnight", 12 "noon", 1 to 11 "h a.m." and later
                // hours subtract 12, so index 15 gives "3 p.m.".
                Text.text("Most of all around "
                        .concat(hourValue == 0 ? "midnight"
                        : hourValue == 12 ? "noon"
                        : 1 <= hourValue && hourValue < 12 ? hourValue + " a.m."
                        : (hourValue - 12) + " p.m."),
                        TextStyles.title, null, 0L, null, 0, composerImpl, 0, 108);
                composerImpl.endGroup(false);
            }
            MathUtils.spacer(composerImpl, Padding.height(base, 26.0F));
            // The weekday counts feed the bar chart, so they must be non-empty and hold at most
            // seven entries.
            showHourlyChart(weekday, composerImpl, 0);
            // Weekday with the most plays, if any day has plays at all.
            Iterator dayIterator = CollectionsKt.withIndex(weekday).iterator();
            Object busiestDay;
            if (!dayIterator.hasNext()) {
                busiestDay = null;
            } else {
                busiestDay = dayIterator.next();
                if (dayIterator.hasNext()) {
                    int best = ((Number) ((IndexedValue) busiestDay).getValue()).intValue();
                    do {
                        Object candidate = dayIterator.next();
                        int candidateValue = ((Number) ((IndexedValue) candidate).getValue()).intValue();
                        if (best < candidateValue) {
                            busiestDay = candidate;
                            best = candidateValue;
                        }
                    } while (dayIterator.hasNext());
                }
            }
            IndexedValue topDay = (IndexedValue) busiestDay;
            Number day;
            if (topDay != null) {
                // As with hours, a best count of zero or less hides the weekday line.
                if (((Number) topDay.getValue()).intValue() <= 0) {
                    topDay = null;
                }
                if (topDay != null) {
                    day = topDay.getIndex();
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
                MathUtils.spacer(composerImpl, Padding.height(base, 12.0F));
                // Index 0 maps to Monday, so index 1 reads "Tuesday is your day".
                Text.text(weekdays.get(dayValue) + " is your day", TextStyles.caption, null, Color2.SECONDARY_TEXT, null,
                        0, composerImpl, 0, 100);
                composerImpl.endGroup(false);
            }
            // Closes the outer column opened at the top of the section.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scopeUpdateEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new ModeDispatcher2(stats, $changed, (byte) 1);
        }
    }

    /**
     * Returns the play events in the same order and number, with gaps in each track's title,
     * artists or artwork filled from the known tracks in the download state when a match exists.
     */
    public static final ArrayList resolveSongs(List entries, AppContainer container) {
        // getClass() throws NullPointerException when the entries list is null, before any work is
        // done.
        entries.getClass();
        // The download state is a map keyed by TrackId; it is read once, and every event is looked
        // up in that same snapshot.
        Map recent = (Map) container.downloadManager.downloadState.getValue();
        ArrayList resolved = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(entries, 10));
        for (PlayedEvent event : (List<PlayedEvent>) entries) {
            Track track = event.track;
            ArtworkSource artwork = track.artwork;
            List artists = track.artists;
            // Fill missing title, artists or artwork from recently played metadata.
            if (StringUtils.isBlank(track.title) || artists.isEmpty() || artwork.items.isEmpty()) {
                DownloadInfo info = (DownloadInfo) recent.get(new TrackId(track.trackId));
                if (info != null) {
                    Track known = info.track;
                    // A known track with a blank title is ignored as a source, so the event is
                    // kept as it came.
                    if (StringUtils.isBlank(known.title)) {
                        known = null;
                    }
                    if (known != null) {
                        // Each field is filled only when its own value is missing: a track with a
                        // title and artists but no artwork gets only the known artwork.
                        if (artwork.items.isEmpty()) {
                            artwork = known.artwork;
                        }
                        if (artists.isEmpty()) {
                            artists = known.artists;
                        }
                        String title = track.title;
                        if (StringUtils.isBlank(title)) {
                            title = known.title;
                        }
                        // The copy takes the merged title, artists and artwork; the mask leaves
                        // the track's other fields as they were, and the new event keeps the
                        // original position.
                        Track merged = Track.copy(event.track, title, artists, null, null, artwork, null, false, null, null, null, 16345);
                        long position = event.position;
                        event = new PlayedEvent(position, merged);
                    }
                }
            }
            resolved.add(event);
        }
        return resolved;
    }

    /**
     * Turns a fraction into a whole percent clamped to 0..100; the cast truncates toward zero, so
     * 0.456 gives 45, 1.3 gives 100 and -0.2 gives 0.
     */
    public static final int toPercent(float f) {
        return Math.max(0, Math.min(100, (int) (f * 100.0F)));
    }

    /**
     * True only when isSuppressed returns false and some item in the list's visible layout has a
     * key equal to the given string.
     */
    public static final boolean hasMatchingEntry(LazyListState listState, String key, ClickAction isSuppressed) {
        if (!(Boolean) isSuppressed.invoke()) {
            // Only items currently laid out count; a matching entry scrolled out of view yields
            // false.
            List visible = listState.layoutInfo().items;
            if (!visible.isEmpty()) {
                Iterator iterator = visible.iterator();
                while (iterator.hasNext()) {
                    if (((LoadItem) iterator.next()).key.equals(key)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Opens a layout node with its measure policy and modifier; the caller composes its children, then end(true). */
    private static void startNode(ComposerImpl impl, Object policy, Modifier2 modifier) {
        // The key hash, locals and materialized modifier are captured before the node is started,
        // so they describe this node's own position in the composition.
        int keyHash = Long.hashCode(impl.compoundKeyHash);
        ComposeSlot locals = impl.currentCompositionLocalScope();
        Modifier2 materialized = BitmapDecoder.materialize(impl, modifier);
        impl.startReusableNode();
        // On first composition a new node is created; on recomposition the existing node is reused
        // and only updated.
        if (impl.inserting) {
            impl.createNode(ComposeViewNode.factory);
        } else {
            impl.useNode();
        }
        // The node's properties are applied in a fixed order: measure policy, locals and key hash
        // first, then the modifier after the unit step.
        NodeUpdates.sendIfChanged(impl, NodeKeys.setMeasurePolicy, policy);
        NodeUpdates.sendIfChanged(impl, NodeKeys.setLocalMap, locals);
        NodeUpdates.sendIfChanged(impl, NodeKeys.setCompositeKeyHash, keyHash);
        NodeUpdates.sendUnit(impl);
        NodeUpdates.sendIfChanged(impl, NodeKeys.setModifier, materialized);
    }
}
