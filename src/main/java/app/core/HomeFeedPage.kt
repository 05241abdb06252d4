package app.core

import android.content.Context
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashSet

/**
 * The Listen tab's page (the home feed), moved out of HomeScreenKt2.kt, which stays left out for
 * its carousel and boot screen: HomeContent and the key it deduplicates the feed's shelves by.
 */
object HomeFeedPage {

@JvmStatic
fun HomeContent(changed: Int, composer: UiComposer) {
    val comp = composer as UiComposerImpl
    comp.startRestartGroup(1416701095)
    // This function takes no arguments besides the mask, so the body is skipped only when changed
    // is 0.
    if (comp.shouldExecute(changed and 1, changed != 0)) {
        val container = comp.consume(AppLocals.container) as AppContainer
        val controller = container.playerController
        val homeModule = container.dataSources
        val memoryCache = container.clock
        val mediaStore = container.trackDao
        val client = homeModule.mainSource
        val noInputs = arrayOfNulls<Any>(0)
        var rememberedInit = comp.rememberedValue()
        val empty = EmptyValues.EMPTY
        if (rememberedInit === empty) {
            rememberedInit = NullStateFactory()
            comp.updateRememberedValue(rememberedInit)
        }
        val selectedFilter = Equality.rememberSaveable(noInputs, rememberedInit as Callback, comp) as SettableValue
        var rememberedFilters = comp.rememberedValue()
        val emptySection: List<*> = emptyList<Any?>()
        if (rememberedFilters === empty) {
            // The filter list is resolved once per remembered slot. The in-memory cache comes
            // first, then the JSON string in prefs, then an empty list. Later changes arrive only
            // through this state.
            var cachedFilters = memoryCache.getCached("home:filters") as List<*>?
            if (cachedFilters == null) {
                val cachedJson = container.mediaStore.preferences.getString("home_filters_cache", null)
                cachedFilters = if (cachedJson != null) {
                    // Any parse failure falls back to an empty filter list.
                    runCatching<List<*>> {
                        // A blank string yields an empty list without invoking the JSON parser.
                        if (cachedJson.isBlank()) {
                            return@runCatching emptySection
                        }
                        val array = JSONArray(cachedJson)
                        val capacity = array.length()
                        val builder = ArrayList<Any?>(capacity)
                        val count = array.length()
                        for (index in 0 until count) {
                            // Non-object array entries are skipped. An object is kept only when
                            // "t", "s" and "k" are all non-blank, so a missing key (optString
                            // gives "") drops the entry.
                            val entry: JSONObject? = array.optJSONObject(index)
                            if (entry != null) {
                                val rawLabel = entry.optString("t")
                                val label = if (rawLabel.isBlank()) null else rawLabel
                                if (label != null) {
                                    val rawSource = entry.optString("s")
                                    val source = if (rawSource.isBlank()) null else rawSource
                                    if (source != null) {
                                        val rawKey = entry.optString("k")
                                        val key = if (rawKey.isBlank()) null else rawKey
                                        if (key != null) {
                                            // "p" is optional. It is read only when present and
                                            // not JSON null, so a missing or null "p" gives a null
                                            // parameter.
                                            val param = if (entry.has("p") && !entry.isNull("p")) entry.optString("p") else null
                                            // For example, {"t":"Rock","s":"a","k":"b"} becomes
                                            // FilterItem(Destination2("a","b",null),"Rock").
                                            builder.add(FilterItem(Destination2(source, key, param), label))
                                        }
                                    }
                                }
                            }
                        }
                        builder
                    }.getOrDefault(emptySection)
                } else {
                    emptySection
                }
            }
            rememberedFilters = StateFactory.mutableStateOf(cachedFilters)
            comp.updateRememberedValue(rememberedFilters)
        }
        val filters = rememberedFilters as SettableValue
        val filterIterator = (filters.value as List<*>).iterator()
        var match: Any? = null
        // The first filter whose label equals the selected label wins. No match leaves
        // activeFilter null, so the loader gets no filter.
        while (filterIterator.hasNext()) {
            val candidate = filterIterator.next()
            if ((candidate as FilterItem).label == selectedFilter.value as String?) {
                match = candidate
                break
            }
        }
        val activeFilter = match as FilterItem?
        val selected = selectedFilter.value as String?
        val feedKey = "home:" + (selected ?: "")
        val loaderChanged = comp.changedInstance(activeFilter) or comp.changedInstance(client)
        var loader = comp.rememberedValue()
        if (loaderChanged || loader === empty) {
            val load = FilterFeedLoader(activeFilter, client, null) as Function1<Any?, Any?>
            loader = de2 { load.invoke(it) }
            comp.updateRememberedValue(loader)
        }
        val feedPair = ErrorMessages.rememberPlayableState(feedKey, false, loader as de2, comp, 0, 2)
        val feedState = feedPair.first as FeedState
        val refresh = feedPair.second as Callback
        val keyChanged = comp.changed(feedKey)
        var rememberedMore = comp.rememberedValue()
        // The extra section is reloaded from the memory cache whenever the feed key changes, so
        // sections never leak between filters.
        if (keyChanged || rememberedMore === empty) {
            rememberedMore = StateFactory.mutableStateOf(memoryCache.getCached(feedKey + ":more"))
            comp.updateRememberedValue(rememberedMore)
        }
        val moreState = rememberedMore as SettableValue
        val recentItems = BaseState.collectAsState(mediaStore.observeRecentlyPlayed(12), emptySection, comp, 48)
        val topItems = BaseState.collectAsState(mediaStore.observeTrackStats(16).map { stats -> stats.map { it.track } }, emptySection, comp, 48)
        val recentSongs = BaseState.collectAsState(mediaStore.observeRecentTracks(80), emptySection, comp, 48)
        val historyItems = BaseState.collectAsState(mediaStore.observeHistoryEntries(200), emptySection, comp, 48)
        val savedItems = BaseState.collectAsState(mediaStore.likedTracks, emptySection, comp, 48)
        val playlistSource = mediaStore.playlists
        val playlists = BaseState.collectAsState(playlistSource.flowOn(Dispatchers.IO), emptySection, comp, 48)
        var rememberedMix = comp.rememberedValue()
        if (rememberedMix === empty) {
            rememberedMix = StateFactory.mutableStateOf(memoryCache.getCached("home:ai_mix"))
            comp.updateRememberedValue(rememberedMix)
        }
        val aiMix = rememberedMix as SettableValue
        // The refresh effect is keyed on these four values: recent songs, history, saved items and
        // the status flag.
        val effectKeys = arrayOfNulls<Any>(4)
        val statusState = BaseState.collectAsState(container.prefs.sessionState.map { it != null }, false, comp, 48)
        val navigator = comp.consume(MainScreenKt.defaultShape) as ChartController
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
        comp.launchedEffect(refreshEffect as Function2<*, *, *>, *effectKeys)
        val context = comp.consume(AndroidLocals.localContext) as Context
        val topValue = topItems.value as List<*>
        val recentValue = recentItems.value as List<*>
        val prefetchChanged = comp.changed(navigator) or comp.changed(topItems) or comp.changed(recentItems) or comp.changedInstance(context)
        var prefetchEffect = comp.rememberedValue()
        if (prefetchChanged || prefetchEffect === empty) {
            prefetchEffect = PrefetchEffect(navigator, topItems, recentItems, context, null)
            comp.updateRememberedValue(prefetchEffect)
        }
        // The prefetch effect is keyed on the current top and recent lists.
        MathUtils.launchedEffectPair(topValue, recentValue, prefetchEffect as Function2<*, *, *>, comp)
        // A feed exists only when the state is Present. Every other state leaves feed null.
        val isPresent = feedState is Present
        val present: Present? = if (isPresent) feedState as Present else null
        val feed: Feed? = if (present != null) present.value as Feed? else null
        val collectChanged = comp.changedInstance(feed) or comp.changed(moreState) or comp.changedInstance(container) or comp.changed(feedKey)
        var collectEffect = comp.rememberedValue()
        if (collectChanged || collectEffect === empty) {
            collectEffect = CollectionCallback(feed, container, moreState, feedKey, filters, null)
            comp.updateRememberedValue(collectEffect)
        }
        // Keyed on the feed instance, so the effect runs again whenever a new feed arrives,
        // including null.
        MathUtils.launchedEffect(comp, collectEffect as Function2<*, *, *>, feed)
        val listState = ListStates.rememberListState(comp)
        val registrationChanged = comp.changed(navigator) or comp.changed(listState)
        var registration = comp.rememberedValue()
        if (registrationChanged || registration === empty) {
            registration = ScrollRegistration(navigator, listState)
            comp.updateRememberedValue(registration)
        }
        Effects.disposableEffect(listState, registration as Function1<*, *>, comp)
        var rememberedTouch = comp.rememberedValue()
        if (rememberedTouch === empty) {
            rememberedTouch = StateFactory.mutableStateOf(false)
            comp.updateRememberedValue(rememberedTouch)
        }
        val isTouching = rememberedTouch as SettableValue
        val density = comp.consume(DensityLocals.localDensity) as PixelConverter
        val scrollChanged = comp.changed(listState) or comp.changed(density)
        var rememberedScroll = comp.rememberedValue()
        if (scrollChanged || rememberedScroll === empty) {
            rememberedScroll = ListScrollAction(listState, density)
            comp.updateRememberedValue(rememberedScroll)
        }
        val scrollAction = rememberedScroll as Callback
        val moreSection = moreState.value as ContentSection?
        val itemsChanged = comp.changed(feedState) or comp.changed(moreSection)
        var rememberedItems = comp.rememberedValue()
        // Recomputed only when the feed state or the extra section changes.
        if (itemsChanged || rememberedItems === empty) {
            val currentPresent: Present? = if (isPresent) feedState as Present else null
            val currentFeed: Feed? = if (currentPresent != null) currentPresent.value as Feed? else null
            var feedItems: List<*>? = currentFeed?.sections
            if (feedItems == null) {
                feedItems = emptySection
            }
            val currentMore = moreState.value as ContentSection?
            val moreItems: List<*>? = currentMore?.items
            // Feed items come first and extra section items follow. Because deduplication keeps
            // the first occurrence, a feed item always wins over an extra item with the same key.
            val combined = feedItems + (moreItems ?: emptySection)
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
        val fillSize = Padding.fillMaxSize
        var rememberedHandler = comp.rememberedValue()
        if (rememberedHandler === empty) {
            rememberedHandler = PressTracker(isTouching)
            comp.updateRememberedValue(rememberedHandler)
        }
        val handler = rememberedHandler as PointerInputEventHandler
        val touchModifier = PointerModifiers.pointerInput(fillSize, Unit, handler)
        val contentPadding = PaddingValues(0.0f, 0.0f, 0.0f, 0.0f)
        val contentChanged = comp.changed(listState) or comp.changed(scrollAction) or comp.changed(selectedFilter) or comp.changedInstance(feedState) or comp.changed(refresh) or comp.changed(topItems) or comp.changed(recentItems) or comp.changed(playlists) or comp.changed(controller) or comp.changedInstance(feedItems) or comp.changed(moreState) or comp.changedInstance(client) or comp.changedInstance(container) or comp.changed(feedKey)
        var content = comp.rememberedValue()
        if (contentChanged || content === empty) {
            val feedContent = HomeFeedContent(feedState, feedItems, listState, scrollAction, isTouching, selectedFilter, filters, refresh, aiMix, topItems, recentItems, playlists, controller, client, moreState, container, feedKey, comp.consume(AppLocals.intro) as Boolean)
            comp.updateRememberedValue(feedContent)
            content = feedContent
        }
        EffectHelper.lazyColumn(touchModifier, listState, contentPadding, null, null, null, false, null, content, comp, 384, 504)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.endRestartGroup()
    if (scope != null) {
        scope.block = HomeContentRestart(changed)
    }
}

@JvmStatic
/**
 * Key format is "s:" + shelf title + ":" + its first item's title. With no first item the null
 * concatenates as the text "null", so "s:Quick Picks:null". Shelves that differ only in later items
 * share a key.
 */
fun itemKey(item: MediaItem): String {
    val id = item.title
    val first = (item.items as List<*>).firstOrNull() as TitledItem?
    return "s:" + id + ":" + first?.title
}
}
