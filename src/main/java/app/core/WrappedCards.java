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
    // wrappedData, fallbackName, defaultItems and weekdays moved to ProfilePage (the Profile tab's page).

    // showHeroCard moved to ProfilePage.

    // showTagList moved to ProfilePage.

    // showNameSection moved to ProfilePage (the Profile tab's page).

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
            ArtworkSource artwork = resolver.getCachedArtwork(track);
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

    // showBarChart moved to ProfilePage.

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
                ArtworkSource artwork = resolver.getCachedArtwork(track);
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

    // showStatLine moved to ProfilePage.

    // showListeningStats moved to ProfilePage.

    // showHourlyChart moved to ProfilePage.

    // showListeningHours moved to ProfilePage.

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

    // toPercent moved to ProfilePage.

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
