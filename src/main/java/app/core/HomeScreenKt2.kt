/*
 * Builds the home screen from three composable functions and a few helpers: a looping carousel
 * row, the home feed column and the tall boot hero that cycles bundled artwork. Each composable
 * checks its arguments against a bit mask, reads remembered slots in a fixed order, and rebuilds a
 * remembered object only when the inputs it depends on change. Effects and layer blocks get their
 * shared state holders, such as touch flags, animated floats, the measured size and the chosen
 * index, as arguments, so those objects read and write the same state. The order of
 * rememberedValue calls must match on every run, because slots are read by position. Conditional
 * parts are therefore wrapped in replace groups, and each branch opens its own group, even an
 * empty one. The helpers build a deduplication key for media items, ease a value between two
 * bounds, and repeat a wait-then-timeout loop on a condition.
 */
@file:JvmName("HomeScreenKt2")

package app.core

import android.content.Context
import android.os.Build
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.aether.MainActivity
import app.aethermusic.R
// The tree's classes under the names this file gives them (the same names stand in the tree for other things):
import app.core.ParcelableState as StateHolder
import app.core.BootBrushes as BrushFactory
import app.core.BootPlaceholders as Placeholders
import app.core.CarouselOffsetLayout as ClipModifiers
import app.core.RowAlignment as ConfigHolder
import app.core.Callback3Block as Callback3
import app.core.CarouselScrollEffect as SmoothScrollLoop
import app.core.FilterStateInit as Codec
import app.core.HomeContentRestart as RestartCallback
import app.core.BootCallback2 as Callback2
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Twelve drawable resource IDs that BootScreen turns, in this order, into android.resource URIs.
 * Their order fixes which artwork each saved index points at. The list size decides whether the
 * artwork cycle runs, since it needs more than one entry.
 */
@JvmField
val coverArtIds: List<*> = CollectionUtils.listOf(
    arrayOf(
        R.drawable.art_statue, R.drawable.art_god_zeus,
        R.drawable.art_god_hera, R.drawable.art_god_apollo, R.drawable.art_god_nike, R.drawable.art_god_smyrna,
        R.drawable.art_god_artemis, R.drawable.art_god_poseidon, R.drawable.art_god_athena,
        R.drawable.art_god_hermes, R.drawable.art_god_aphrodite, R.drawable.art_god_dionysus
    )
)

@JvmField
val wideRatio = RatioSpec(3.6f, 1.0f)

@JvmField
val narrowRatio = RatioSpec(1.7f, 1.0f)

/**
 * Passed unchanged to both the current and the incoming artwork in BootScreen, so the two layers
 * always share the same motion spec.
 */
@JvmField
val cardElevation = MotionSpec(2.3f, 0.6f, 1.45f)

@JvmField
val sharedCache = ConcurrentHashMap<Any, Any>()

/**
 * Height subtracted, together with both bars, the navigation inset and a further 12, when
 * BootScreen works out how much vertical room its hero may take.
 */
@JvmField
val headerHeight: Float = 58.0f

/** The kept folder page's fixed items (DispatchLambda2 kind 14): its colophon, the phone's loading line, a missing folder. */
@JvmField
val colophon = ComposableBlock(-1176352012, false, PageNote("Kept on this phone", TextStyles.caption))
@JvmField
val phoneLoading = ComposableBlock(1410318937, false, PageNote("Reading the music on this phone\u2026", TextStyles.TITLE_SMALL))
@JvmField
val missingHeader = ComposableBlock(-602197317, false, PageNote("Folder not found", TextStyles.HEADLINE_MEDIUM))
@JvmField
val missingBody = ComposableBlock(-1893510770, false, PageNote("This folder is no longer on this phone.", TextStyles.TITLE_SMALL))
@JvmField
val missingColophon = ComposableBlock(1129530167, false, PageNote("Kept on this phone", TextStyles.caption))

/**
 * Shows the list as a horizontal lazy row whose state starts far into a large virtual index range.
 * A remembered scroll loop moves the row on its own unless motion is reduced or there is at most
 * one item. PressTracker and the scroll loop share one touch flag, and the layout block and the
 * loop share one animated offset, so a press seen by the pointer handler is visible to the loop.
 */
fun CarouselSection(list: List<*>, title: String, onClick: Callback, onLongClick: Callback1, composer: UiComposer, changed: Int) {
    val comp = composer as UiComposerImpl
    comp.startRestartGroup(-115312007)
    // Each argument takes two bits of the mask: "changed" or "unchanged".
    val mask = changed or (if (comp.changed(list)) 4 else 2) or (if (comp.changed(title)) 32 else 16) or (if (comp.changedInstance(onClick)) 256 else 128) or (if (comp.changedInstance(onLongClick)) 2048 else 1024)
    // 0x493 keeps bit 1 plus the low bit of every argument pair: list 2/4, title 16/32, onClick
    // 128/256, onLongClick 1024/2048. When every argument reports unchanged and bit 1 is clear,
    // the masked value is exactly 1170 (2+16+128+1024), and shouldExecute gets false as its second
    // argument.
    if (comp.shouldExecute(mask and 1, (mask and 0x493) != 1170)) {
        val size = list.size
        // Start in the middle of the virtual range so the carousel can scroll both ways.
        val listState = CarouselStates.rememberCarouselState(size * 2000 / 2, comp, 2)
        val reduceMotion = comp.consume(MotionLocals.reduceMotion) as Boolean
        val density = comp.consume(PlatformLocals.density) as PixelConverter
        // Created once with no keys, so the same touch flag lives for as long as this call site
        // stays in the composition.
        var rememberedTouch = comp.rememberedValue()
        val empty = EmptySlot.marker
        if (rememberedTouch === empty) {
            rememberedTouch = Placeholders.mutableStateOf(false)
            comp.updateRememberedValue(rememberedTouch)
        }
        val isTouching = rememberedTouch as StateHolder
        val onAction = comp.consume(ActionLocals.onAction) as Callback
        val navigator = comp.consume(NavLocals.navigator) as Navigator
        val rememberedOffset = comp.rememberedValue()
        val offset = (if (rememberedOffset === empty) AnimationUtils.animatedFloat(0.0f, comp) else rememberedOffset) as AnimatedFloat
        // 56 converted to pixels once per run. A density change yields a new float, and
        // changedFloat then rebuilds both the scroll loop and the layout block below.
        val spacing = density.toPx(56.0f)
        // Auto-scroll needs motion allowed and at least two items. The else branch opens and
        // closes its own empty group so the slot structure stays aligned when this condition
        // flips.
        if (!reduceMotion && size > 1) {
            comp.startReplaceGroup(854342016)
            // The loop is rebuilt when density, navigator, the action callback, onClick (the mask
            // bits under 0x380 equal 256), the list state or the spacing change. These are all the
            // values it captures apart from the long-lived offset and touch states.
            val loopChanged = comp.changed(density) or comp.changed(navigator) or comp.changed(onAction) or ((mask and 0x380) == 256) or comp.changed(listState) or comp.changedFloat(spacing)
            var scrollLoop = comp.rememberedValue()
            if (loopChanged || scrollLoop === empty) {
                scrollLoop = SmoothScrollLoop(density, navigator, onAction, onClick, listState, offset, spacing, isTouching, null)
                comp.updateRememberedValue(scrollLoop)
            }
            // Keyed by size, so a list growing or shrinking restarts the loop even when the
            // remembered loop object itself stays the same.
            EffectUtils.launchedEffect(comp, scrollLoop as Callback2, size)
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(716404553)
            comp.endGroup(false)
        }
        val fillWidth = SizeModifiers.fillWidth(ModifierRoot.base, 1.0f)
        var rememberedHandler = comp.rememberedValue()
        if (rememberedHandler === empty) {
            // Remembered without keys, and pointerInput below is keyed on Unit, so one handler
            // instance keeps writing the shared touch flag across recompositions.
            rememberedHandler = PressTracker(isTouching, 0.toByte())
            comp.updateRememberedValue(rememberedHandler)
        }
        val handler = rememberedHandler as PointerInputEventHandler
        // The scroll behaviour wraps the pointer-input modifier, so touch tracking and carousel
        // scrolling act on the same full-width element; the numeric tuning values are passed
        // through as fixed constants.
        val scrollModifier = BaseState.carouselScroll(PointerModifiers.pointerInput(fillWidth, Unit, handler), listState, 0.11f, 0.1f, 0.03f, 0.8f, 2.2f, comp, 1797504, 0)
        val spacingChanged = comp.changedFloat(spacing)
        var layoutBlock = comp.rememberedValue()
        if (spacingChanged || layoutBlock === empty) {
            // Only spacing forces a rebuild; the offset is a remembered animated float whose
            // identity does not change between runs.
            layoutBlock = ClipModifiers(spacing, offset, 0.toByte())
            comp.updateRememberedValue(layoutBlock)
        }
        val layoutModifier = LayoutModifiers.layout(scrollModifier, layoutBlock as Callback3)
        val contentPadding = PaddingModifier(20.0f, 12.0f, 20.0f, 12.0f)
        val arrangement = SpacedArrangement(8.0f, ConfigHolder(7.toByte()))
        // The row content is rebuilt when size, list (0xe bits equal 4), title (0x70 bits equal
        // 32) or onLongClick (0x1c00 bits equal 2048) change. onClick is absent because only the
        // scroll loop captures it.
        val contentChanged = comp.changedInt(size) or ((mask and 0xe) == 4) or ((mask and 0x70) == 32) or ((mask and 0x1c00) == 2048)
        var content = comp.rememberedValue()
        if (contentChanged || content === empty) {
            content = CarouselHelper(size, onLongClick, title, list)
            comp.updateRememberedValue(content)
        }
        EffectHelper.lazyRow(layoutModifier, listState, contentPadding, arrangement, null, null, false, null, content as Callback1, comp, 24576, 488)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        // Captures the caller's original changed value rather than mask, so a restarted call
        // compares every argument again from scratch.
        scope.updateScope = RecomposeCallback(list, title, onClick, onLongClick, changed, 2.toByte())
    }
}

/**
 * Assembles the home feed column. It restores the selected filter title, loads the filter list
 * from the memory cache or a JSON preference, and loads a feed keyed by that title. It then merges
 * the feed with a cached "more" page, dropping duplicates. Along the way it starts effects that
 * refresh, prefetch, cache results and register the list's scroll state with the navigator.
 */
fun HomeContent(changed: Int, composer: UiComposer) {
    val comp = composer as UiComposerImpl
    comp.startRestartGroup(1416701095)
    // With no parameters, only the forced bit and whether changed is zero decide if the body runs.
    if (comp.shouldExecute(changed and 1, changed != 0)) {
        val container = comp.consume(AppContainerLocals.container) as AppContainer
        val controller = comp.consume(MainScreenKt.controller) as PlayerController
        val homeModule = container.homeModule
        val memoryCache = container.memoryCache
        val mediaStore = container.trackDao
        val client = homeModule.client
        val noInputs = arrayOfNulls<Any>(0)
        var rememberedInit = comp.rememberedValue()
        val empty = EmptySlot.marker
        if (rememberedInit === empty) {
            rememberedInit = Codec(4.toByte())
            comp.updateRememberedValue(rememberedInit)
        }
        // The selected filter title is kept in saved state, so it survives recreation; the
        // remembered initializer supplies its first value.
        val selectedFilter = StateHelpers.rememberSaved(noInputs, rememberedInit as Callback, comp) as StateHolder
        var rememberedFilters = comp.rememberedValue()
        val emptySection: List<*> = EmptyItems.instance
        // The filter list is resolved once for this slot. It takes the memory cache entry
        // "home:filters" first, then the "home_filters_cache" preference string, and otherwise an
        // empty list. Later writes to either source reach the screen only through the filters
        // state itself, which MediaCacheJob also receives.
        if (rememberedFilters === empty) {
            var cachedFilters = memoryCache.get("home:filters") as List<*>?
            if (cachedFilters == null) {
                val cachedJson = container.settings.prefs.getString("home_filters_cache", null)
                cachedFilters = if (cachedJson != null) {
                    // Any parse failure falls back to an empty filter list.
                    runCatching<List<*>> {
                        // A blank cached string short-circuits to the empty list without trying to
                        // parse it.
                        if (TextChecks.isBlank(cachedJson)) {
                            return@runCatching emptySection
                        }
                        val array = JSONArray(cachedJson)
                        val capacity = array.length()
                        val builder = ItemListBuilder(capacity)
                        val count = array.length()
                        for (index in 0 until count) {
                            // Entries that are not JSON objects return null here and are skipped.
                            val entry: JSONObject? = array.optJSONObject(index)
                            if (entry != null) {
                                // optString gives "" for a missing key, so a missing value and a
                                // blank one are treated alike. An entry is kept only when "t", "s"
                                // and "k" are all present and non-blank.
                                val rawLabel = entry.optString("t")
                                val label = if (TextChecks.isBlank(rawLabel)) null else rawLabel
                                if (label != null) {
                                    val rawSource = entry.optString("s")
                                    val source = if (TextChecks.isBlank(rawSource)) null else rawSource
                                    if (source != null) {
                                        val rawKey = entry.optString("k")
                                        val key = if (TextChecks.isBlank(rawKey)) null else rawKey
                                        if (key != null) {
                                            // "p" is optional. An absent key or an explicit JSON
                                            // null gives a null param; anything else is taken in
                                            // its string form.
                                            val param = if (entry.has("p") && !entry.isNull("p")) entry.optString("p") else null
                                            // For example, {"t":"Rock","s":"a","k":"b"} becomes
                                            // FeedFilter(FilterQuery("a","b",null),"Rock").
                                            builder.add(FeedFilter(FilterQuery(source, key, param), label))
                                        }
                                    }
                                }
                            }
                        }
                        CollectionUtils.build(builder)
                    }.getOrDefault(emptySection)
                } else {
                    emptySection
                }
            }
            rememberedFilters = Placeholders.mutableStateOf(cachedFilters)
            comp.updateRememberedValue(rememberedFilters)
        }
        val filters = rememberedFilters as StateHolder
        // Linear scan for the first filter whose title equals the saved title. No selection, or a
        // title that is no longer listed, leaves the match null, and the loader then receives
        // null.
        val filterIterator = (filters.value as List<*>).iterator()
        var match: Any? = null
        while (filterIterator.hasNext()) {
            val candidate = filterIterator.next()
            if ((candidate as FeedFilter).title == selectedFilter.value as String?) {
                match = candidate
                break
            }
        }
        val activeFilter = match as FeedFilter?
        val selected = selectedFilter.value as String?
        val feedKey = "home:" + (selected ?: "")
        val loaderChanged = comp.changedInstance(activeFilter) or comp.changedInstance(client)
        var loader = comp.rememberedValue()
        if (loaderChanged || loader === empty) {
            // The loader is rebuilt whenever the active filter or the client instance changes, so
            // switching filters hands rememberFeed a loader for the new query.
            loader = FilterFeedLoader(activeFilter, client, null)
            comp.updateRememberedValue(loader)
        }
        // rememberFeed returns a pair: first the feed state, second a refresh callback passed on
        // to the content.
        val feedPair = AppContainerLocals.rememberFeed(feedKey, false, loader as Callback1, comp, 0, 2)
        val feedState = feedPair.first as FeedState
        val refresh = feedPair.second as Callback
        val keyChanged = comp.changed(feedKey)
        var rememberedMore = comp.rememberedValue()
        if (keyChanged || rememberedMore === empty) {
            // Reseeded from the memory cache whenever feedKey changes, for example from
            // "home:Rock:more". Switching filters therefore swaps the extra page instead of
            // carrying the old one over.
            rememberedMore = Placeholders.mutableStateOf(memoryCache.get(feedKey + ":more"))
            comp.updateRememberedValue(rememberedMore)
        }
        val moreState = rememberedMore as StateHolder
        // Library flows capped at 12, 16, 80 and 200 entries. Each shows the empty list until its
        // flow first emits.
        val recentItems = BaseState.collectAsState(mediaStore.recentItems(12), emptySection, comp, 48)
        val topItems = BaseState.collectAsState(mediaStore.topItems(16), emptySection, comp, 48)
        val recentSongs = BaseState.collectAsState(mediaStore.recentSongs(80), emptySection, comp, 48)
        val historyItems = BaseState.collectAsState(mediaStore.historyItems(200), emptySection, comp, 48)
        val savedItems = BaseState.collectAsState(mediaStore.savedItems, emptySection, comp, 48)
        val playlistSource = (mediaStore.playlistDao as PlaylistDao).observe()
        // The playlist flow is moved onto the background dispatcher before collection, so its
        // mapping work stays off the composing thread.
        val playlists = BaseState.collectAsState(FlowOps.runOn(PlaylistFlow(playlistSource, mediaStore, 2.toByte()), WorkDispatchers.background), emptySection, comp, 48)
        var rememberedMix = comp.rememberedValue()
        if (rememberedMix === empty) {
            // Seeded once from "home:ai_mix". HomeRefreshEffect gets this state holder, so it is
            // the place that can replace the mix.
            rememberedMix = Placeholders.mutableStateOf(memoryCache.get("home:ai_mix"))
            comp.updateRememberedValue(rememberedMix)
        }
        val aiMix = rememberedMix as StateHolder
        // The effect's keys are the current recent songs, history, saved items and status flag
        // values, so the effect restarts when any of those four values changes. The other states
        // listed below only decide whether a new effect object is remembered.
        val effectKeys = arrayOfNulls<Any>(4)
        val statusState = BaseState.collectStateFlow(container.status.flow as StateStream, comp)
        val navigator = comp.consume(NavLocals.navigator) as Navigator
        effectKeys[0] = recentSongs.value as List<*>
        effectKeys[1] = historyItems.value as List<*>
        effectKeys[2] = savedItems.value as List<*>
        effectKeys[3] = statusState.value as Boolean
        val refreshChanged = comp.changed(statusState) or comp.changed(recentSongs) or comp.changed(savedItems) or comp.changed(topItems) or comp.changed(navigator) or comp.changedInstance(container) or comp.changedInstance(client) or comp.changed(historyItems) or comp.changed(recentItems)
        var refreshEffect = comp.rememberedValue()
        if (refreshChanged || refreshEffect === empty) {
            refreshEffect = HomeRefreshEffect(container, client, statusState, recentSongs, savedItems, topItems, navigator, historyItems, recentItems, aiMix, null)
            comp.updateRememberedValue(refreshEffect)
        }
        EffectUtils.launchedEffectKeys(effectKeys, refreshEffect as Callback2, comp)
        val context = comp.consume(ContextLocals.context) as Context
        val topValue = topItems.value as List<*>
        val recentValue = recentItems.value as List<*>
        // Prefetching is keyed by the current top and recent list values below. The navigator and
        // context only decide when the remembered effect object is rebuilt.
        val prefetchChanged = comp.changed(navigator) or comp.changed(topItems) or comp.changed(recentItems) or comp.changedInstance(context)
        var prefetchEffect = comp.rememberedValue()
        if (prefetchChanged || prefetchEffect === empty) {
            prefetchEffect = PrefetchEffect(navigator, topItems, recentItems, context, null, 12.toByte())
            comp.updateRememberedValue(prefetchEffect)
        }
        EffectUtils.launchedEffect2(topValue, recentValue, prefetchEffect as Callback2, comp)
        val isPresent = feedState is Present
        val present: Present? = if (isPresent) feedState as Present else null
        // The feed stays null until the feed state is Present; loading or other states yield no
        // feed.
        val feed: Feed? = if (present != null) present.value as Feed? else null
        val collectChanged = comp.changedInstance(feed) or comp.changed(moreState) or comp.changedInstance(container) or comp.changed(feedKey)
        var collectEffect = comp.rememberedValue()
        if (collectChanged || collectEffect === empty) {
            collectEffect = MediaCacheJob(feed, container, moreState, feedKey, filters, null)
            comp.updateRememberedValue(collectEffect)
        }
        // Keyed by the feed value, so the caching job runs again for each new feed, including the
        // switch back to null.
        EffectUtils.launchedEffect(comp, collectEffect as Callback2, feed)
        val listState = ListStates.rememberListState(comp)
        val registrationChanged = comp.changed(navigator) or comp.changed(listState)
        var registration = comp.rememberedValue()
        if (registrationChanged || registration === empty) {
            registration = ScrollRegistration(navigator, listState, 24.toByte())
            comp.updateRememberedValue(registration)
        }
        // Keyed on listState, so the registration is disposed and redone when a new list state
        // appears or when this screen leaves the composition.
        EffectUtils.disposableEffect(listState, registration as Callback1, comp)
        var rememberedTouch = comp.rememberedValue()
        if (rememberedTouch === empty) {
            rememberedTouch = Placeholders.mutableStateOf(false)
            comp.updateRememberedValue(rememberedTouch)
        }
        val isTouching = rememberedTouch as StateHolder
        val density = comp.consume(PlatformLocals.density) as PixelConverter
        val scrollChanged = comp.changed(listState) or comp.changed(density)
        var rememberedScroll = comp.rememberedValue()
        if (scrollChanged || rememberedScroll === empty) {
            // Rebuilt when the list state or density changes, and handed to the feed content as
            // its scroll action.
            rememberedScroll = ProgressFraction(listState, density, 0.toByte())
            comp.updateRememberedValue(rememberedScroll)
        }
        val scrollAction = rememberedScroll as Callback
        val moreSection = moreState.value as SectionPage?
        val itemsChanged = comp.changed(feedState) or comp.changed(moreSection)
        var rememberedItems = comp.rememberedValue()
        if (itemsChanged || rememberedItems === empty) {
            val currentPresent: Present? = if (isPresent) feedState as Present else null
            val currentFeed: Feed? = if (currentPresent != null) currentPresent.value as Feed? else null
            var feedItems: List<*>? = currentFeed?.items
            if (feedItems == null) {
                feedItems = emptySection
            }
            val currentMore = moreState.value as SectionPage?
            val moreItems: List<*>? = currentMore?.items
            // Feed items come first, so when a key occurs in both lists, the feed's entry is the
            // one that survives.
            val combined = ArrayUtils.plus(feedItems, moreItems ?: emptySection)
            // Drop entries whose key was already seen, keeping the first one.
            val seenKeys = HashSet<String>()
            val uniqueItems = ArrayList<Any?>()
            val combinedSize = combined.size
            var position = 0
            while (position < combinedSize) {
                val item = combined[position]
                position++
                if (seenKeys.add(itemKey(item as MediaItem))) {
                    uniqueItems.add(item)
                }
            }
            comp.updateRememberedValue(uniqueItems)
            rememberedItems = uniqueItems
        }
        val feedItems = rememberedItems as List<*>
        val fillSize = SizeModifiers.fillSize
        var rememberedHandler = comp.rememberedValue()
        if (rememberedHandler === empty) {
            // A second PressTracker variant that writes the same kind of touch flag for the whole
            // column; it is remembered once, like the carousel's handler.
            rememberedHandler = PressTracker(isTouching, 1.toByte())
            comp.updateRememberedValue(rememberedHandler)
        }
        val handler = rememberedHandler as PointerInputEventHandler
        val touchModifier = PointerModifiers.pointerInput(fillSize, Unit, handler)
        val contentPadding = BaseState.paddingAll(0.0f)
        // The column content captures every value listed here, so any one of them changing
        // rebuilds it; otherwise the same content object is reused.
        val contentChanged = comp.changed(listState) or comp.changed(scrollAction) or comp.changed(selectedFilter) or comp.changedInstance(feedState) or comp.changed(refresh) or comp.changed(topItems) or comp.changed(recentItems) or comp.changed(playlists) or comp.changed(controller) or comp.changedInstance(feedItems) or comp.changed(moreState) or comp.changedInstance(client) or comp.changedInstance(container) or comp.changed(feedKey)
        var content = comp.rememberedValue()
        if (contentChanged || content === empty) {
            val feedContent = HomeFeedContent(feedState, feedItems, listState, scrollAction, isTouching, selectedFilter, filters, refresh, aiMix, topItems, recentItems, playlists, controller, client, moreState, container, feedKey)
            comp.updateRememberedValue(feedContent)
            content = feedContent
        }
        EffectHelper.lazyColumn(touchModifier, listState, contentPadding, null, null, null, false, null, content as Callback1, comp, 384, 504)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        // Only the changed flags are captured, because HomeContent reads everything else from
        // composition locals and state.
        scope.updateScope = RestartCallback(changed, 11.toByte())
    }
}

/**
 * Draws the boot hero: a height-clamped box showing the current bundled artwork, an optional
 * incoming artwork and, on API 34 and later, an effect layer, under two gradient overlays. A
 * bottom-centred column adds the "Listen" title and the footer. A remembered cycle effect advances
 * the saved index, the next index, the progress float and the effect state, and the layer blocks
 * read them. A separate alpha animation fades the hero in the first time.
 */
fun BootScreen(modifier: UiModifier, onClick: Callback, onLongClick: Callback, onDismiss: Callback, composer: UiComposer, changed: Int) {
    // Boxed zero used as the first stop position in both gradients.
    val zero: Float? = 0.0f
    val comp = composer as UiComposerImpl
    comp.startRestartGroup(1119397014)
    val mask = changed or (if (comp.changed(modifier)) 4 else 2) or (if (comp.changedInstance(onClick)) 32 else 16) or (if (comp.changedInstance(onLongClick)) 256 else 128) or (if (comp.changedInstance(onDismiss)) 2048 else 1024)
    if (comp.shouldExecute(mask and 1, (mask and 0x493) != 1170)) {
        val reduceMotion = comp.consume(MotionLocals.reduceMotion) as Boolean
        val context = comp.consume(ContextLocals.context) as Context
        var rememberedArtworks = comp.rememberedValue()
        val empty = EmptySlot.marker
        if (rememberedArtworks === empty) {
            // Built once with no keys, so a later context change does not rebuild the list. Each
            // ID becomes an android.resource URI for this package, with the fixed values 493 and
            // 740 passed along.
            val sources = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(coverArtIds, 10))
            rememberedArtworks = sources
            for (number in coverArtIds) {
                val resId = (number as Number).toInt()
                val uri = "android.resource://" + context.packageName + "/" + resId
                sources.add(ArtworkSource.fromUri(493, 740, uri))
            }
            comp.updateRememberedValue(rememberedArtworks)
        }
        val artworks = rememberedArtworks as List<*>
        val noInputs = arrayOfNulls<Any>(0)
        var rememberedInit = comp.rememberedValue()
        if (rememberedInit === empty) {
            rememberedInit = FixedValues(5.toByte())
            comp.updateRememberedValue(rememberedInit)
        }
        // The artwork position is kept in saved state and is read later as an IntState to pick the
        // current artwork.
        val artworkIndex = StateHelpers.rememberSaved(noInputs, rememberedInit as Callback, comp)
        var rememberedNext = comp.rememberedValue()
        if (rememberedNext === empty) {
            // A null next index means no incoming artwork is drawn; a null effect state means no
            // effect layer.
            rememberedNext = Placeholders.mutableStateOf(null)
            comp.updateRememberedValue(rememberedNext)
        }
        val nextIndex = rememberedNext as StateHolder
        var rememberedEffect = comp.rememberedValue()
        if (rememberedEffect === empty) {
            rememberedEffect = Placeholders.mutableStateOf(null)
            comp.updateRememberedValue(rememberedEffect)
        }
        val effectState = rememberedEffect as StateHolder
        var rememberedSize = comp.rememberedValue()
        if (rememberedSize === empty) {
            // The measured size starts at 0 and stays there until SizeRecorder reports the box's
            // real size.
            rememberedSize = Placeholders.mutableStateOf(LongValue(0L))
            comp.updateRememberedValue(rememberedSize)
        }
        val boxSize = rememberedSize as StateHolder
        val rememberedProgress = comp.rememberedValue()
        val progress = (if (rememberedProgress === empty) AnimationUtils.animatedFloat(0.0f, comp) else rememberedProgress) as AnimatedFloat
        val onAction = comp.consume(ActionLocals.onAction) as Callback
        val onDismissAction = comp.consume(ActionLocals.onDismiss) as Callback
        val lifecycleState = BaseState.collectStateFlow(CollectionUtils.readOnly(((comp.consume(LifecycleLocals.owner) as LifecycleHost).lifecycle as LifecycleTracker).stateFlow), comp)
        val densityLocal = PlatformLocals.density
        val densityValue = (comp.consume(densityLocal) as PixelConverter).density()
        // Rebuilt when onClick changes (the 0x70 bits equal 32), when the action callback changes
        // or when the lifecycle state changes.
        val primaryChanged = ((mask and 0x70) == 32) or comp.changed(onAction) or comp.changed(lifecycleState)
        var rememberedPrimary = comp.rememberedValue()
        if (primaryChanged || rememberedPrimary === empty) {
            val action = LifecycleAwareAction(onClick, onAction, lifecycleState, boxSize, 3.toByte())
            comp.updateRememberedValue(action)
            rememberedPrimary = action
        }
        val primaryAction = rememberedPrimary as Callback
        val combinedChanged = comp.changed(primaryAction) or comp.changed(onDismissAction) or ((mask and 0x380) == 256)
        var rememberedCombined = comp.rememberedValue()
        if (combinedChanged || rememberedCombined === empty) {
            // Wraps the primary action, the dismiss action from the locals and onLongClick, whose
            // mask bits under 0x380 equal 256 when it changes.
            rememberedCombined = CombinedAction(primaryAction, onDismissAction, onLongClick, 7.toByte())
            comp.updateRememberedValue(rememberedCombined)
        }
        val combinedAction = rememberedCombined as Callback
        // With the twelve IDs above, this branch in practice depends only on reduceMotion. An
        // empty list or a single entry also falls to the empty group.
        if (artworks.size > 1 && !reduceMotion) {
            comp.startReplaceGroup(1998746608)
            val size = boxSize.value as LongValue
            val cycleChanged = comp.changed(primaryAction) or comp.changed(combinedAction) or comp.changed(artworkIndex) or comp.changedInstance(artworks) or comp.changedInstance(context) or comp.changedFloat(densityValue)
            var cycleEffect = comp.rememberedValue()
            if (cycleChanged || cycleEffect === empty) {
                cycleEffect = ArtworkCycleEffect(combinedAction, artworks, context, densityValue, progress, primaryAction, artworkIndex, boxSize, nextIndex, effectState, null)
                comp.updateRememberedValue(cycleEffect)
            }
            // Keyed by the artworks list and the measured size, so the first real measurement
            // (replacing 0) and every later resize restart the cycle.
            EffectUtils.launchedEffect2(artworks, size, cycleEffect as Callback2, comp)
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(1833718828)
            comp.endGroup(false)
        }
        val booted = MainActivity.booted
        var rememberedAlpha = comp.rememberedValue()
        if (rememberedAlpha === empty) {
            // Starts at 0 only when motion is allowed and MainActivity.booted is false; otherwise
            // the hero is fully visible at 1. Being remembered once, the value is not reset if
            // booted changes later.
            rememberedAlpha = AnimationFactory.animatable(if (!reduceMotion && !booted) 0.0f else 1.0f, 0.01f)
            comp.updateRememberedValue(rememberedAlpha)
        }
        val bootAlpha = rememberedAlpha as Animatable2
        val fadeChanged = comp.changedBoolean(booted) or comp.changedInstance(bootAlpha) or comp.changedBoolean(reduceMotion)
        var fadeEffect = comp.rememberedValue()
        if (fadeChanged || fadeEffect === empty) {
            fadeEffect = BootFadeEffect(booted, bootAlpha, reduceMotion, null)
            comp.updateRememberedValue(fadeEffect)
        }
        EffectUtils.launchedEffect(comp, fadeEffect as Callback2, Unit)
        comp.startReplaceGroup(1998830600)
        // The low 32 bits of the packed container size hold the height.
        val screenHeight = (comp.consume(densityLocal) as PixelConverter).toDp(((comp.consume(PlatformLocals.windowInfo) as WindowMetricsImpl).containerSize() and 0xffffffffL).toInt())
        comp.endGroup(false)
        val insetsCache: WeakHashMap<*, *> = InsetsHolder.cache
        val navBarHeight = InsetsUtils.asPadding(WindowInsetsProvider.current(comp).navigationBars, comp).calculateBottom()
        val barPadding = MainScreenKt.barPadding
        val barHeight = MainScreenKt.barHeight
        // With example values of bar padding 8, bar height 64 and a navigation inset of 24, the
        // sum is 8+64+8+64+24+58+12 = 238.
        val reservedHeight = barPadding + barHeight + barPadding + barHeight + navBarHeight + headerHeight + 12.0f
        // The remaining height is clamped to between 480 and 760. A screen height of 700 minus 238
        // gives 462, which clamps to 480; 1100 minus 238 gives 862, which clamps to 760.
        val sizedModifier = InsetsUtils.clipped(SizeModifiers.height(SizeModifiers.fillWidth(modifier, 1.0f), (EffectUtils.clampValue(DpValue(screenHeight - reservedHeight), DpValue(480.0f), DpValue(760.0f)) as DpValue).value))
        var rememberedRecorder = comp.rememberedValue()
        if (rememberedRecorder === empty) {
            // Writes every measured size into boxSize, which then feeds the cycle effect's key and
            // the primary action.
            rememberedRecorder = SizeRecorder(boxSize, 8.toByte())
            comp.updateRememberedValue(rememberedRecorder)
        }
        val measuredModifier = SizeObservers.onSizeChanged(sizedModifier, rememberedRecorder as Callback1)
        val topStart = Alignments.topStart
        val outerPolicy = BoxLayouts.measurePolicy(topStart, false)
        val outerKeyHash = comp.compoundKeyHash.hashCode()
        val outerLocals = comp.currentLocalMap()
        val outerModifier = ModifierMaterializer.materialize(comp, measuredModifier)
        // The same node pattern repeats for each box and column. A new node is created while
        // inserting and the existing one reused otherwise, then the measure policy, locals, key
        // hash and materialized modifier are set on it.
        comp.startReusableNode()
        val inserting = comp.inserting
        val nodeFactory = NodeFactory.constructor
        if (inserting) {
            comp.createNode(nodeFactory)
        } else {
            comp.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(comp, setMeasurePolicy, outerPolicy)
        val setLocalMap = NodeSetters.setLocalMap
        NodeUpdater.set(comp, setLocalMap, outerLocals)
        val setKeyHash = NodeSetters.setKeyHash
        NodeUpdater.set(comp, setKeyHash, outerKeyHash)
        NodeUpdater.syncKeyHash(comp)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(comp, setModifier, outerModifier)
        val boxArea = BoxArea.instance
        val base = ModifierRoot.base
        val backdrop = boxArea.matchParent(base)
        val black = ColorValue.black
        val rectangle = BasicShapes.rectangle
        // Black rectangle that fills the outer box behind the artwork, so gaps show black while
        // images load or fade.
        val backdropModifier = InsetsUtils.clipped(BackgroundModifiers.background(backdrop, black, rectangle))
        val innerPolicy = BoxLayouts.measurePolicy(topStart, false)
        val innerKeyHash = comp.compoundKeyHash.hashCode()
        val innerLocals = comp.currentLocalMap()
        val innerModifier = ModifierMaterializer.materialize(comp, backdropModifier)
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(nodeFactory)
        } else {
            comp.useNode()
        }
        NodeUpdater.set(comp, setMeasurePolicy, innerPolicy)
        NodeUpdater.set(comp, setLocalMap, innerLocals)
        KeyHashUpdater.apply(innerKeyHash, comp, setKeyHash, comp)
        NodeUpdater.set(comp, setModifier, innerModifier)
        val indexState = artworkIndex as IntState
        // The group is keyed by the current index, so each artwork index gets its own group
        // identity. The index must stay within the artworks list, or the lookup below throws.
        comp.startMovableGroup(987534184, indexState.intValue())
        val current = artworks[indexState.intValue()] as ArtworkSource
        val fillSize = SizeModifiers.fillSize
        val currentBase = InsetsUtils.clipped(fillSize)
        val currentChanged = comp.changedInstance(bootAlpha)
        var currentLayer = comp.rememberedValue()
        if (currentChanged || currentLayer === empty) {
            // Rebuilt only when the alpha animatable changes. Progress, next index and effect
            // state are read inside the block through their holders.
            currentLayer = FadeLayer(bootAlpha, progress, nextIndex, effectState, 6.toByte())
            comp.updateRememberedValue(currentLayer)
        }
        val currentModifier = AnimationFactory.layerModifier(currentBase, currentLayer as Callback1)
        val motion = cardElevation
        ArtworkImages.artwork(current, motion, currentModifier, 1080, null, false, null, null, comp, 3072, 496)
        comp.endGroup(false)
        val next = nextIndex.value as Int?
        if (next == null) {
            comp.startReplaceGroup(549471842)
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(549471843)
            val nextPosition = next.toInt()
            comp.startMovableGroup(811390441, nextPosition)
            // The next index must also lie inside the artworks list.
            val upcoming = artworks[nextPosition] as ArtworkSource
            val upcomingBase = InsetsUtils.clipped(fillSize)
            val upcomingChanged = comp.changedInstance(bootAlpha)
            var upcomingLayer = comp.rememberedValue()
            if (upcomingChanged || upcomingLayer === empty) {
                // The incoming layer reads alpha, progress and effect state, but not the next
                // index, which chose it already.
                upcomingLayer = OverlayLayer(bootAlpha, progress, effectState, 15.toByte())
                comp.updateRememberedValue(upcomingLayer)
            }
            val upcomingModifier = AnimationFactory.layerModifier(upcomingBase, upcomingLayer as Callback1)
            ArtworkImages.artwork(upcoming, motion, upcomingModifier, 1080, null, false, null, null, comp, 3072, 496)
            comp.endGroup(false)
            comp.endGroup(false)
        }
        // The effect layer is drawn only on API 34 and later; earlier versions get an empty group
        // instead.
        if (Build.VERSION.SDK_INT >= 34) {
            comp.startReplaceGroup(987576842)
            val effect = effectState.value as SnapshotEffect?
            if (effect == null) {
                comp.startReplaceGroup(550111031)
                comp.endGroup(false)
            } else {
                comp.startReplaceGroup(550111032)
                var rememberedReader = comp.rememberedValue()
                if (rememberedReader === empty) {
                    // Both blocks hold only the progress float, so they are remembered once
                    // without keys.
                    rememberedReader = ProgressReader(progress, 1.toByte())
                    comp.updateRememberedValue(rememberedReader)
                }
                val progressReader = rememberedReader as Callback
                var rememberedLayer = comp.rememberedValue()
                if (rememberedLayer === empty) {
                    rememberedLayer = ProgressLayer(progress, 0.toByte())
                    comp.updateRememberedValue(rememberedLayer)
                }
                val effectModifier = AnimationFactory.layerModifier(fillSize, rememberedLayer as Callback1)
                Placeholders.effectLayer(effect, progressReader, effectModifier, comp, 440)
                comp.endGroup(false)
            }
            comp.endGroup(false)
        } else {
            comp.startReplaceGroup(550510808)
            comp.endGroup(false)
        }
        val bottomFade = arrayOfNulls<ValuePair>(5)
        val topFade = arrayOfNulls<ValuePair>(2)
        topFade[0] = ValuePair(zero, ColorValue(ColorValue.withAlpha(0.6f, black)))
        val transparent = ColorValue.transparent
        // Top overlay: black at 60% alpha at the top edge, fading to transparent by 45% of the
        // height.
        topFade[1] = ValuePair(0.45f, ColorValue(transparent))
        BoxLayouts.box(BackgroundModifiers.brushBackground(fillSize, BrushFactory.verticalGradient(topFade, 0.0f, 0.0f, 14), null, 6), comp, 6)
        bottomFade[0] = ValuePair(zero, ColorValue(ColorValue.withAlpha(0.35f, black)))
        bottomFade[1] = ValuePair(0.35f, ColorValue(transparent))
        bottomFade[2] = ValuePair(0.65f, ColorValue(ColorValue.withAlpha(0.6f, black)))
        bottomFade[3] = ValuePair(0.88f, ColorValue(black))
        bottomFade[4] = ValuePair(1.0f, ColorValue(black))
        // Bottom overlay: 35% black at the top, clear from 35%, 60% black at 65%, and solid black
        // from 88% to the bottom edge.
        BoxLayouts.box(BackgroundModifiers.brushBackground(fillSize, BrushFactory.verticalStops(bottomFade, 0.0f, 14), null, 6), comp, 6)
        val bottomCenter = Alignments.bottomCenter
        val bottomAligned = boxArea.align(base, bottomCenter)
        var strokePx = 1.0f
        // A 2-unit black strip pinned to the bottom edge, drawn over the gradients inside the same
        // box.
        BoxLayouts.box(BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.fillWidth(bottomAligned, 1.0f), 2.0f), black, rectangle), comp, 0)
        // Closes the inner black box; the title column is built next as a sibling inside the outer
        // box.
        comp.endGroup(true)
        val navigator = comp.consume(NavLocals.navigator) as Navigator
        val centerHorizontally = Alignments.centerHorizontally
        // The column sits at the bottom centre of the outer box, 16 above its bottom edge.
        val columnModifier = BaseState.padding(boxArea.align(base, bottomCenter), 0.0f, 0.0f, 0.0f, 16.0f, 7)
        val columnPolicy = ColumnLayouts.measurePolicy(Placeholders.topArrangement, centerHorizontally, comp, 48)
        val columnKeyHash = comp.compoundKeyHash.hashCode()
        val columnLocals = comp.currentLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(comp, columnModifier)
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(nodeFactory)
        } else {
            comp.useNode()
        }
        NodeUpdater.set(comp, setMeasurePolicy, columnPolicy)
        NodeUpdater.set(comp, setLocalMap, columnLocals)
        KeyHashUpdater.apply(columnKeyHash, comp, setKeyHash, comp)
        NodeUpdater.set(comp, setModifier, columnMaterialized)
        val onePx = (comp.consume(densityLocal) as PixelConverter).toPx(1.0f)
        // The stroke width never drops below 1 pixel: at density 0.75, one unit is 0.75 px, so 1
        // is kept; at density 3 it becomes 3.
        if (!(onePx < 1.0f)) {
            strokePx = onePx
        }
        // 6 units in pixels, for example 18 px at density 3, handed to the title layer.
        val offsetPx = (comp.consume(densityLocal) as PixelConverter).toPx(6.0f)
        var rememberedHolder = comp.rememberedValue()
        if (rememberedHolder === empty) {
            // A one-slot array remembered once, so TitleLayer gets the same array instance on
            // every run and can keep a value in it.
            rememberedHolder = arrayOfNulls<ValuePair>(1)
            comp.updateRememberedValue(rememberedHolder)
        }
        val pairHolder = rememberedHolder as Array<*>
        val displayStyle = TypeScale.display
        val fontSize = displayStyle.spanStyle.fontSize
        TextUnits.checkArithmetic(fontSize)
        // Scale font size and line height by 1.35 while keeping their unit type bits.
        val scaledFontSize = TextUnits.pack(TextUnitValues.valueOf(fontSize) * 1.35f, fontSize and 0xff00000000L)
        val lineHeight = displayStyle.paragraphStyle.lineHeight
        TextUnits.checkArithmetic(lineHeight)
        val titleStyle = TextStyleSpec.copyWith(
            displayStyle, 0L, scaledFontSize, null, null, null, null, 0L, null, 0,
            TextUnits.pack(TextUnitValues.valueOf(lineHeight) * 1.35f, lineHeight and 0xff00000000L), 0, 16646141
        )
        // True when onDismiss changed (the 0x1c00 bits equal 2048); it is the only argument that
        // TitleLayer captures directly.
        val dismissChanged = (mask and 0x1c00) == 2048
        val titleChanged = comp.changedInstance(bootAlpha) or dismissChanged or comp.changedBoolean(reduceMotion) or comp.changedFloat(offsetPx) or comp.changedFloat(strokePx) or comp.changedInstance(pairHolder)
        var titleLayer = comp.rememberedValue()
        if (titleChanged || titleLayer === empty) {
            val layer = TitleLayer(onDismiss, bootAlpha, reduceMotion, offsetPx, strokePx, pairHolder)
            comp.updateRememberedValue(layer)
            titleLayer = layer
        }
        // The title text is drawn through the title layer, so its alpha, offset and stroke follow
        // the boot fade.
        TextViews.text("Listen", titleStyle, AnimationFactory.layerModifier(base, titleLayer as Callback1), 0L, TextAlignment(3), 0, comp, 6, 104)
        EffectUtils.spacer(comp, SizeModifiers.height(base, 10.0f))
        val navigatorChanged = comp.changed(navigator)
        var contentLayer = comp.rememberedValue()
        if (navigatorChanged || contentLayer === empty) {
            // Two NavigatorLayer variants are remembered separately: kind 0 shapes the footer's
            // layout and kind 1 is applied as its drawing layer, and both are rebuilt when the
            // navigator changes.
            contentLayer = NavigatorLayer(navigator, 0.toByte())
            comp.updateRememberedValue(contentLayer)
        }
        val transformed = LayoutModifiers.contentTransform(base, contentLayer as Callback1)
        val navigatorChangedAgain = comp.changed(navigator)
        var footerLayer = comp.rememberedValue()
        if (navigatorChangedAgain || footerLayer === empty) {
            footerLayer = NavigatorLayer(navigator, 1.toByte())
            comp.updateRememberedValue(footerLayer)
        }
        MainScreenKt.footer(AnimationFactory.layerModifier(transformed, footerLayer as Callback1), null, comp, 0)
        // The first call closes the column node and the second closes the outer height-clamped
        // box.
        comp.endGroup(true)
        comp.endGroup(true)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        // Captures the original arguments and changed flags, so a restart calls BootScreen with
        // the same inputs.
        scope.updateScope = RecomposeCallback(modifier, onClick, onLongClick, onDismiss, changed, 3.toByte())
    }
}

/**
 * The key is "s:", the id, ":", and the first artist credit's title. An item with id "42" and no
 * artists gives "s:42:null", because Kotlin string concatenation renders null as "null". Items
 * that share an id but differ in first artist get different keys and are both kept.
 */
fun itemKey(item: MediaItem): String {
    val id = item.id
    val first = ArrayUtils.firstOrNull(item.artists) as ArtistCredit?
    return "s:" + id + ":" + first?.title
}

/** BootScreen as SectionItems' kind 3 calls it (a plain Modifier and Composer). */
fun BootScreen(modifier: Modifier, onClick: Callback, onLongClick: Callback, onDismiss: Callback, composer: Composer, changed: Int) =
    BootScreen(modifier as UiModifier, onClick, onLongClick, onDismiss, composer as UiComposer, changed)

/** CarouselSection as SectionItems' kind 4 calls it (a plain Composer). */
fun CarouselSection(list: List<*>, title: String, onClick: Callback, onLongClick: Callback1, composer: Composer, changed: Int) =
    CarouselSection(list, title, onClick, onLongClick, composer as UiComposer, changed)

/**
 * The input is first scaled into 0 to 1 between the two bounds: value 5 with start 0 and end 10
 * gives t = 0.5, any value below start gives 0 and any value above end gives 1. The result comes
 * from cubicBlend with t, 2, 3 and t².
 */
fun smoothStep(value: Float, start: Float, end: Float): Float {
    val t = EffectUtils.clamp((value - start) / (end - start), 0.0f, 1.0f)
    return AnimationUtils.cubicBlend(t, 2.0f, 3.0f, t * t)
}

// Waits until the condition flow matches, then watches it with a timeout; stops once the timeout elapses.
suspend fun retryWithDelay(timeout: Long, condition: Callback) {
    while (true) {
        val conditionFlow = SnapshotFlows.observe(ConditionReader(condition, 6.toByte()))
        StateHelpers.awaitFirst(conditionFlow, MatchPredicate(2, null, 7.toByte()))
        // A non-null result starts another round of waiting; only a null result from the timed
        // watch ends the loop.
        val result = TimeoutUtils.withTimeoutOrNull(timeout, ConditionWatcher(condition, null, 1.toByte())) as Boolean?
        if (result == null) {
            return
        }
    }
}
