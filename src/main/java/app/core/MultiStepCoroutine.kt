package app.core

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import app.aether.player.PlaybackService
import app.aether.recognition.RecognizeOverlayActivity
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
// The tree's classes under the names this file gives them (the same names stand in the tree for other things):
import app.core.MutableState as StateHolder
import app.core.ObservedState as ReadableState
import app.core.AnyApiSuccess as ApiSuccess
import app.core.AnyContinuationPage as ContinuationPage
import app.core.UnitValue as StateDefaults
import app.core.UnitValue as StateRuntime
import app.core.CollectionUtils
import app.core.CollectionUtils as Utils
import app.core.EffectRunner as Common
import app.core.SearchPage as PageRef
import app.core.Track as SongItem
import app.core.MediaKind as ItemType
import app.core.TitledItem as ContentItem
import app.core.MediaItem as Section
import app.core.LyricsFetchResult as LyricsResult
import app.core.FoundLyrics as LyricsFound
import app.core.LyricsLine as LyricLine
import app.core.IntRangeIterator as IntSpanIterator
import androidx.media3.common.MediaItem as MediaEntry
import androidx.media3.common.Player as PlayerWrapper
import app.core.ShazamRecognizer as Recognizer
import app.core.SpotifyMarker as RecognitionResult
import app.core.CaptureError as RecognitionFailure
import app.core.ProgressCallback as StateCallback
import app.core.RecognitionTask as RecognizeTask
import app.core.GestureDragTask as DragTask

/**
 * Shared suspend lambda for several screens and services; [taskId] selects which body runs.
 */
class MultiStepCoroutine : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * False on first entry. Each body sets it to true just before its suspending call, so a
     * resumed call skips the setup and takes the awaited value from result instead.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Chooses the body in create and invokeSuspend: constructors set 0 to 8, the gesture
     * constructor sets 9, and 9 is handled by the else branches.
     */
    @JvmField
    val taskId: Byte

    /**
     * Meaning depends on taskId: channel (0), page content (1), section page (2), lyrics query
     * (3), playback service (4), the entry iterator kept across suspensions (5), a state holder
     * (6, 8), the page key (7) or the first action (9).
     */
    @JvmField
    var input: Any? = null

    /**
     * Holds the item handler (0), view model (1, 2), track info (3), service session (4), the
     * result list while resolving (5), the fourth state holder (6, 8), the loading flag (7) or the
     * second action (9).
     */
    @JvmField
    var extra: Any? = null

    /**
     * Set once per instance: a state holder (0, 1, 2, 6, 7, 8), the providers list (3), the
     * controller (4), the entry list (5) or the drag action (9).
     */
    @JvmField
    val dependency: Any?

    @JvmField
    val state: Any?

    @JvmField
    var source: Any? = null

    /**
     * For bodies 0, 1 and 9, create stores the scope argument here. Otherwise it holds the token
     * (2), per-provider results array (3), raw query (4), result list (5), context (6), page
     * reference (7) or api (8). Body 1 moves the scope into source and clears this before
     * suspending.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Browse-page loader, body 7: api in source, page reference in payload, key in input, song and
     * continuation-token holders in dependency and state, loading flag in extra.
     */
    constructor(
        api: MusicApi,
        page: PageRef,
        key: String,
        songsState: StateHolder,
        tokenState: StateHolder,
        loadingState: StateHolder,
        completion: Continuation<*>
    ) : super(2, completion) {
        taskId = 7
        source = api
        payload = page
        input = key
        dependency = songsState
        state = tokenState
        extra = loadingState
    }

    /**
     * Rebuilds a runnable copy of this lambda by casting each field back and passing it to the
     * constructor for the same taskId. Only bodies 0, 1 and 9 keep value (the scope); the other
     * bodies ignore it because everything they use was captured when they were built.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val task = taskId
        val second = state
        val first = dependency
        when (task.toInt()) {
            0 -> {
                // Argument order puts input back in input, extra in extra, dependency in
                // dependency and state in state, so the layout of the copy matches the original.
                val coroutine = MultiStepCoroutine(
                    input as ItemChannel,
                    extra as ItemHandler,
                    first as StateHolder,
                    second as StateHolder,
                    completion
                )
                coroutine.payload = value
                return coroutine
            }

            1 -> {
                // The key comes from state and the enabled flag from dependency, because the
                // body-1 constructor takes the key third and stores it in state.
                val coroutine = MultiStepCoroutine(
                    input as PageContent,
                    extra as MainViewModel,
                    second as String,
                    first as StateHolder,
                    completion
                )
                coroutine.payload = value
                return coroutine
            }

            // Passes state as the key and dependency as the page holder, matching the order in
            // which the body-2 constructor stores them.
            2 -> return MultiStepCoroutine(
                source as MusicApi,
                payload as String,
                input as SectionPage,
                extra as MainViewModel,
                second as String,
                first as StateHolder,
                completion
            )

            // source is the pending list, and payload the results array that the body writes into
            // by provider index.
            3 -> return MultiStepCoroutine(
                source as ArrayList<*>,
                payload as Array<LyricsResult?>,
                input as LyricsQuery,
                extra as TrackInfo,
                first as List<*>,
                second as ValueRef,
                completion
            )

            4 -> return MultiStepCoroutine(
                payload as String,
                input as PlaybackService,
                extra as ServiceSession,
                first as ControllerHandle,
                second as SessionParams,
                completion
            )

            // Body 5 captures only the entry list and resolver; the other fields start empty and
            // are filled as iteration saves its progress.
            5 -> return MultiStepCoroutine(first as List<*>, second as EntryResolver, completion)

            // Bodies 6 and 8 share one constructor, so the task byte is passed along; dependency,
            // state, input and extra go back to the third to sixth parameters, which store them in
            // those same fields.
            6 -> return MultiStepCoroutine(
                source as MainViewModel,
                payload as Context,
                first as StateHolder,
                second as StateHolder,
                input as StateHolder,
                extra as StateHolder,
                completion,
                6
            )

            7 -> return MultiStepCoroutine(
                source as MusicApi,
                payload as PageRef,
                input as String,
                first as StateHolder,
                second as StateHolder,
                extra as StateHolder,
                completion
            )

            8 -> return MultiStepCoroutine(
                source as MainViewModel,
                payload as MusicApi,
                first as StateHolder,
                second as StateHolder,
                input as StateHolder,
                extra as StateHolder,
                completion,
                8
            )

            else -> {
                // Any other taskId rebuilds the gesture body, whose constructor sets taskId to 9.
                val coroutine = MultiStepCoroutine(
                    source as GestureScope,
                    input as Action,
                    extra as Action,
                    first as DragAction,
                    second as Action,
                    completion
                )
                coroutine.payload = value
                return coroutine
            }
        }
    }

    /**
     * Body 1 needs a ValueScope as its receiver and the others a CoroutineScope; a p1 of another
     * type fails on the cast before any body runs. Unit starts the state machine on its first
     * step.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = taskId
        val unit = Unit
        return when (task.toInt()) {
            1 -> (create(p1 as ValueScope, p2 as Continuation<*>) as MultiStepCoroutine).invokeSuspend(unit)
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as MultiStepCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * result is Unit on the first call, or the value of the call that suspended when resumed;
     * throwOnFailure rethrows if that value carries a failure. Returns Unit when a body finishes,
     * COROUTINE_SUSPENDED while parked, or a body's own result (a SessionResult for 4, the
     * resolved list for 5).
     */
    override fun invokeSuspend(result: Any?): Any? {
        val task = taskId
        var outcome: Any? = Unit
        val first = dependency
        val suspended: Any = COROUTINE_SUSPENDED
        val second = state
        when (task.toInt()) {
            // Consumes the channel until it closes, launching one ItemTask per element. If
            // channel.latest() has a value, that value replaces the element just received, so the
            // launched task works on the newest item.
            0 -> {
                val channel = input as ItemChannel
                val resumed = started
                val cursor: ChannelCursor
                val scope: CoroutineScope
                var hasNext: Any?
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    cursor = source as ChannelCursor
                    scope = payload as CoroutineScope
                    ResultChecks.throwOnFailure(result)
                    hasNext = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = payload as CoroutineScope
                    // The iterator is made once and kept in source, so a resumption continues the
                    // same cursor instead of starting over.
                    cursor = channel.iterator()
                    payload = scope
                    source = cursor
                    started = true
                    // hasNext may suspend; the Boolean then comes back as result on the resumed
                    // call.
                    hasNext = cursor.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                do {
                    if (!(hasNext as Boolean)) {
                        return outcome
                    }
                    val element = cursor.next()
                    val latest = ChannelResults.valueOrNull(channel.latest())
                    val item = latest ?: element
                    val handler = extra as ItemHandler
                    val itemsState = first as StateHolder
                    val loadedState = second as StateHolder
                    // Launching, rather than calling, means the loop goes on to the next element
                    // without waiting for the handler.
                    Utils.launch(scope, null, ItemTask(item, handler, itemsState, loadedState, null, 3), 3)
                    payload = scope
                    source = cursor
                    started = true
                    hasNext = cursor.hasNext(this)
                } while (hasNext !== suspended)
                outcome = suspended
                return outcome
            }

            // Gathers the titles of the page's tracks plus the album and song items from every
            // section, then asks the view model's assistant for suggestions with the key and
            // header name, and puts the answer in the scope's value. If the enabled flag is false,
            // the scope's value is set to null and nothing is requested.
            1 -> {
                val content = input as PageContent
                var scope = payload as ValueScope
                val resumed = started
                val suggestions: Any?
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The scope was moved into source before suspending, because payload is
                    // cleared at that point.
                    scope = source as ValueScope
                    ResultChecks.throwOnFailure(result)
                    suggestions = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val enabled: ReadableState = first as StateHolder
                    val defaults = StateDefaults.instance
                    if (!(enabled.value as Boolean)) {
                        scope.value = null
                        return outcome
                    }
                    val sections = content.sections
                    val sectionItems = ArrayList<Any?>()
                    val sectionCount = sections.size
                    var sectionIndex = 0
                    while (sectionIndex < sectionCount) {
                        val section = sections[sectionIndex]
                        sectionIndex++
                        CollectionUtils.addAll(sectionItems, (section as Section).items)
                    }
                    val picked = ArrayList<Any?>()
                    val itemCount = sectionItems.size
                    var itemIndex = 0
                    while (itemIndex < itemCount) {
                        val item = sectionItems[itemIndex]
                        itemIndex++
                        val contentItem = item as ContentItem
                        // Only AlbumItem and SongItem entries contribute titles; every other
                        // section item is skipped.
                        if (contentItem !is AlbumItem && contentItem !is SongItem) {
                            continue
                        }
                        picked.add(item)
                    }
                    val titles = ArrayList<Any?>(Utils.collectionSizeOrDefault(picked, 10))
                    val pickedCount = picked.size
                    var pickedIndex = 0
                    while (pickedIndex < pickedCount) {
                        val item = picked[pickedIndex]
                        pickedIndex++
                        titles.add((item as ContentItem).title)
                    }
                    val assistant = (extra as MainViewModel).assistant
                    val key = second as String
                    val name = content.header.name
                    val tracks = content.tracks
                    val trackTitles = ArrayList<Any?>(Utils.collectionSizeOrDefault(tracks, 10))
                    val trackCount = tracks.size
                    var trackIndex = 0
                    while (trackIndex < trackCount) {
                        val track = tracks[trackIndex]
                        trackIndex++
                        trackTitles.add((track as SongItem).title)
                    }
                    // Track titles come first. Example: tracks A, B and section items album X,
                    // other Y, song Z give A, B, X, Z.
                    val combined = ListUtils.plus(trackTitles, titles)
                    payload = null
                    source = scope
                    started = true
                    suggestions = assistant.suggest(key, name, combined, this)
                    if (suggestions === suspended) {
                        return suspended
                    }
                }
                // Reached both straight away and after resuming, so the suggestions are always
                // stored the same way.
                scope.value = suggestions
                return outcome
            }

            // Calls loadMore with the token. On ApiSuccess the new items are added after the old
            // ones and the new page's continuation is kept; on any other result the old items stay
            // and the continuation becomes null, so no further token is offered. The page goes
            // into the state holder and into the view-model cache under key plus ":more", e.g.
            // "home:more".
            2 -> {
                val resumed = started
                val response: Any?
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    response = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val api = source as MusicApi
                    val token = payload as String
                    started = true
                    response = api.loadMore(token, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                val apiResult = response as ApiResult
                val success = apiResult is ApiSuccess
                val page = input as SectionPage
                val items = page.items
                val title = page.title
                val updated: SectionPage
                if (success) {
                    val more = (apiResult as ApiSuccess).value as ContinuationPage
                    val merged = ListUtils.plus(items, more.items)
                    val next = more.continuation
                    updated = SectionPage(title, next, merged)
                } else {
                    updated = SectionPage(title, null, items)
                }
                val pageState = first as StateHolder
                val emptyItems = SectionPageDefaults.emptyItems
                pageState.value = updated
                (extra as MainViewModel).cache.put(updated, (second as String) + ":more")
                return outcome
            }

            3 -> {
                // Waits for the providers one by one and keeps the best-ranked result;
                // stops once no pending provider can still beat it.
                val providers = first as List<*>
                // pending holds (provider index, deferred) pairs still running; payload is the
                // results array indexed by provider; best is a ValueRef holding the current
                // RankedLyrics. Lower rank wins: synced with word timings 0, synced without them
                // 1, EmptyLyrics 2, plain 3; ties go to the lower provider index.
                val best = second as ValueRef
                val pending = source as ArrayList<Any?>
                val resumed = started
                var selected: Any?
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    selected = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // With no providers pending on the first call, best is left untouched.
                    if (pending.isEmpty()) {
                        return outcome
                    }
                    // One select clause is registered per pending deferred, each wrapped in
                    // IndexedAwait with its provider index, so whichever finishes first comes back
                    // as an (index, result) pair.
                    val select = SelectBuilder(context)
                    val count = pending.size
                    var position = 0
                    while (position < count) {
                        val entry = pending[position]
                        position++
                        val pair = entry as ValuePair
                        val providerIndex = (pair.first as Number).toInt()
                        val onAwait = (pair.second as DeferredValue).onAwait
                        val block = IndexedAwait(providerIndex, null)
                        val target = (onAwait as AwaitClause).target as ClauseTarget
                        val registrar = ClauseRegistrar.instance
                        val processor = ClauseProcessor.instance
                        select.register(SelectClauseData(select, target, block), false)
                    }
                    started = true
                    // Reads the builder's state field volatilely and, depending on whether it
                    // already holds a SelectClauseData, calls selectFast or selectSuspend; either
                    // may return suspended.
                    if (UnsafeAccess.unsafe.getObjectVolatile(select, SelectBuilder.stateOffset) is SelectClauseData) {
                        selected = select.selectFast(this)
                    } else {
                        selected = select.selectSuspend(this)
                    }
                    if (selected === suspended) {
                        outcome = suspended
                        return outcome
                    }
                }
                outer@ while (true) {
                    val pair = selected as ValuePair
                    val providerIndex = (pair.first as Number).toInt()
                    val lyricsResult = pair.second as LyricsResult
                    // Drops the finished provider from pending by index, so the next select waits
                    // only on the remaining ones.
                    CollectionUtils.removeAll(pending, IndexMatcher(providerIndex, 6))
                    (payload as Array<LyricsResult?>)[providerIndex] = lyricsResult
                    consider@ do {
                        if (lyricsResult is LyricsFound) {
                            val found = lyricsResult
                            val lyrics = found.lyrics
                            var duration = (extra as TrackInfo).durationMs
                            if (duration != null) {
                                // Durations of 20000 ms or less count as unknown, and the length
                                // check below is skipped.
                                if (duration <= 20000L) {
                                    duration = null
                                }
                                if (duration != null) {
                                    val durationMs: Long = duration
                                    val synced: SyncedLyrics? = if (lyrics is SyncedLyrics) lyrics else null
                                    if (synced != null) {
                                        val lines = synced.lines
                                        // Walks backwards from the end to the last line with
                                        // non-blank text; if every line is blank, lastLine ends as
                                        // null and no check applies.
                                        val iterator = lines.listIterator(lines.size)
                                        var lastLine: Any? = null
                                        do {
                                            if (!iterator.hasPrevious()) {
                                                lastLine = null
                                                break
                                            }
                                            lastLine = iterator.previous()
                                        } while (StringUtils.isBlank((lastLine as LyricLine).text))
                                        val line = lastLine as LyricLine?
                                        // Lyrics running well past the track's end belong to another recording.
                                        if (line != null && line.timeMs > durationMs + 8000L) {
                                            // Example: with durationMs 180000, a last line at
                                            // 188001 ms or later skips ranking, so this result
                                            // never becomes best.
                                            break@consider
                                        }
                                    }
                                }
                            }
                            val rank: Int
                            if (lyrics is SyncedLyrics) {
                                val lines = lyrics.lines
                                var hasWords = false
                                if (!lines.isEmpty()) {
                                    val iterator = lines.iterator()
                                    while (iterator.hasNext()) {
                                        if (!(iterator.next() as LyricLine).words.isEmpty()) {
                                            hasWords = true
                                            break
                                        }
                                    }
                                }
                                // One line with a non-empty word list is enough for rank 0.
                                rank = if (hasWords) 0 else 1
                            } else if (Equality.areEqual(lyrics, EmptyLyrics.instance)) {
                                rank = 2
                            } else {
                                if (lyrics !is PlainLyrics) {
                                    Errors.noWhenBranchMatched()
                                    break@outer
                                }
                                rank = 3
                            }
                            // A found result without an origin takes its provider's sourceInfo()
                            // before being kept.
                            var origin = found.origin
                            if (origin == null) {
                                origin = (providers[providerIndex] as LyricsProvider).sourceInfo()
                            }
                            val kept = LyricsFound(lyrics, origin)
                            val ranked = RankedLyrics(providerIndex, rank, kept)
                            val current = best.value
                            if (current != null) {
                                val currentBest = current as RankedLyrics
                                val bestRank = currentBest.rank
                                // Example: best is rank 1 from provider 2; a rank-1 result from
                                // provider 0 replaces it, a rank-1 result from provider 3 does
                                // not, and any rank-0 result does.
                                if (rank < bestRank || rank == bestRank && providerIndex < currentBest.index) {
                                    best.value = ranked
                                }
                            } else {
                                best.value = ranked
                            }
                        }
                    } while (false)
                    // Once a leader exists, waiting stops early when no pending provider could
                    // still beat it.
                    val leader = best.value as RankedLyrics?
                    if (leader != null) {
                        if (pending.isEmpty()) {
                            return outcome
                        }
                        var canImprove = false
                        val count = pending.size
                        var position = 0
                        while (position < count) {
                            val entry = pending[position]
                            position++
                            val pendingIndex = ((entry as ValuePair).first as Number).toInt()
                            val provider = providers[pendingIndex] as LyricsProvider
                            val syncedProvider: SyncedLyricsProvider? =
                                if (provider is SyncedLyricsProvider) provider else null
                            val bestPossible: Int
                            // A SyncedLyricsProvider that reports no word timing can reach rank 1
                            // at best; any other provider might still give rank 0.
                            if (syncedProvider != null && !syncedProvider.supportsWordTiming()) {
                                bestPossible = 1
                            } else {
                                bestPossible = 0
                            }
                            val leaderRank = leader.rank
                            // Example: leader rank 1 at index 2 with only index 3 pending, a
                            // provider without word timing: bestPossible 1 ties and 3 > 2, so the
                            // loop ends. If index 0 were pending instead, waiting would go on.
                            if (bestPossible < leaderRank || bestPossible == leaderRank && pendingIndex < leader.index) {
                                canImprove = true
                                break
                            }
                        }
                        if (!canImprove) {
                            return outcome
                        }
                    }
                    // Without a leader it keeps waiting until every provider has answered.
                    if (pending.isEmpty()) {
                        return outcome
                    }
                    // Registers a fresh select over only the providers still pending, as on the
                    // first pass.
                    val select = SelectBuilder(context)
                    val count = pending.size
                    var position = 0
                    while (position < count) {
                        val entry = pending[position]
                        position++
                        val nextPair = entry as ValuePair
                        val nextIndex = (nextPair.first as Number).toInt()
                        val onAwait = (nextPair.second as DeferredValue).onAwait
                        val block = IndexedAwait(nextIndex, null)
                        val target = (onAwait as AwaitClause).target as ClauseTarget
                        val registrar = ClauseRegistrar.instance
                        val processor = ClauseProcessor.instance
                        select.register(SelectClauseData(select, target, block), false)
                    }
                    started = true
                    if (UnsafeAccess.unsafe.getObjectVolatile(select, SelectBuilder.stateOffset) is SelectClauseData) {
                        selected = select.selectFast(this)
                    } else {
                        selected = select.selectSuspend(this)
                    }
                    if (selected === suspended) {
                        outcome = suspended
                        return outcome
                    }
                }
                return null
            }

            // Answers a media-session search. The query is trimmed and lowercased with Locale.ROOT
            // and used for a TrackSearchTask on the IO dispatcher. The songs found become media
            // items, followed by queue entries whose lowercase title or artist contains the query;
            // duplicates by mediaId are dropped, keeping the first. Example: search gives ids a, b
            // and the queue matches b, c, so the result is a, b, c and the count is 3.
            4 -> {
                val service = input as PlaybackService
                val resumed = started
                val query: String
                val found: Any?
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    query = source as String
                    ResultChecks.throwOnFailure(result)
                    found = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The normalised query is kept in source for the resumed call, while payload
                    // keeps the raw text that is reported back to the session.
                    query = StringUtils.trim(payload as String).toString().lowercase(Locale.ROOT)
                    val defaultDispatcher = DispatcherHolder.defaultDispatcher
                    val io = IoDispatcher.instance
                    val search = TrackSearchTask(service, query, null, 1)
                    source = query
                    started = true
                    found = Utils.withContext(io, search, this)
                    if (found === suspended) {
                        return suspended
                    }
                }
                val songs = found as Iterable<*>
                val mediaItems = ArrayList<Any?>(Utils.collectionSizeOrDefault(songs, 10))
                for (song in songs) {
                    mediaItems.add(MediaItems.fromSong(song as SongItem))
                }
                // Indexes 0 until the player's item count; an empty queue adds no matches.
                val span = Common.until(0, (service.player as PlayerWrapper).itemCount())
                val queued = ArrayList<Any?>(Utils.collectionSizeOrDefault(span, 10))
                val iterator = span.iterator()
                while (true) {
                    val spanIterator = iterator as IntSpanIterator
                    if (!spanIterator.hasMore) {
                        break
                    }
                    val itemIndex = spanIterator.nextInt()
                    queued.add((service.player as PlayerWrapper).itemAt(itemIndex))
                }
                val matches = ArrayList<Any?>()
                val queuedCount = queued.size
                var queuedIndex = 0
                while (queuedIndex < queuedCount) {
                    val entry = queued[queuedIndex]
                    queuedIndex++
                    val media = entry as MediaEntry
                    val titleText = media.metadata.title
                    // A missing title or artist becomes an empty string, so only the field that is
                    // present can match.
                    var title: String? = titleText?.toString()?.lowercase(Locale.ROOT)
                    var artist = ""
                    if (title == null) {
                        title = ""
                    }
                    val artistText = media.metadata.artist
                    val artistLower: String? = artistText?.toString()?.lowercase(Locale.ROOT)
                    if (artistLower != null) {
                        artist = artistLower
                    }
                    // Both sides are already lowercased, so case is ignored even though the match
                    // itself is case-sensitive.
                    if (!StringUtils.contains(title, query, false) && !StringUtils.contains(artist, query, false)) {
                        continue
                    }
                    matches.add(entry)
                }
                val combined = ListUtils.plus(mediaItems, matches)
                // Search results come before queue matches in the combined list, so a song present
                // in both keeps its search-result entry.
                val seen = HashSet<Any?>()
                val unique = ArrayList<Any?>()
                val combinedCount = combined.size
                var combinedIndex = 0
                while (combinedIndex < combinedCount) {
                    val entry = combined[combinedIndex]
                    combinedIndex++
                    if (seen.add((entry as MediaEntry).mediaId)) {
                        unique.add(entry)
                    }
                }
                val resultCount = unique.size
                val session: SessionBase = extra as ServiceSession
                val controller = first as ControllerHandle
                val rawQuery = payload as String
                val params = second as SessionParams
                // Preconditions checked before posting: the raw query must be non-empty by
                // TextUtils.isEmpty and the count non-negative.
                Checks.checkArgument(!TextUtils.isEmpty(rawQuery))
                Checks.checkArgument(resultCount >= 0)
                val impl = session.impl
                // Only the count goes to the session, through a SearchResultTask posted to its
                // impl rather than run here.
                impl.post(SearchResultTask(impl, controller, rawQuery, resultCount, params))
                val sessionParams = second as SessionParams
                // The returned SessionResult carries the same params and a
                // SystemClock.elapsedRealtime() timestamp.
                return SessionResult(0, SystemClock.elapsedRealtime(), sessionParams, null, null, 1)
            }

            // Resolves each entry one at a time with the resolver and returns the results in input
            // order. An empty list returns an empty list without suspending.
            5 -> {
                val resumed = started
                val results: MutableCollection<Any?>
                val entries: Iterator<*>
                val resolver: EntryResolver
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // extra and payload point at the same list, so adding the resumed value here
                    // also adds it to results.
                    val collection = extra as MutableCollection<Any?>
                    entries = input as Iterator<*>
                    results = payload as MutableCollection<Any?>
                    resolver = source as EntryResolver
                    ResultChecks.throwOnFailure(result)
                    collection.add(result as ResolvedEntry)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val entryList: Iterable<*> = first as List<*>
                    resolver = second as EntryResolver
                    results = ArrayList<Any?>(Utils.collectionSizeOrDefault(entryList, 10))
                    entries = entryList.iterator()
                }
                while (true) {
                    if (!entries.hasNext()) {
                        return results as List<*>
                    }
                    val entry = entries.next() as SourceEntry
                    // The iterator, resolver and list are saved before each resolve, because the
                    // state machine resumes with only these fields.
                    source = resolver
                    payload = results
                    val collection = results
                    input = entries
                    extra = collection
                    started = true
                    val resolved = resolver.resolve(entry, this)
                    if (resolved === suspended) {
                        return suspended
                    }
                    results.add(resolved as ResolvedEntry)
                }
            }

            // Runs the recognizer from the view model's lazy on the IO dispatcher, with a
            // StateCallback reporting progress into the listening holder. Afterwards the busy flag
            // is cleared, the result goes into the input holder, and for a RecognitionFailure the
            // failure reason is handled and the extra holder gets the current status.
            6 -> {
                val appContext = payload as Context
                val resumed = started
                val recognition: Any?
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    recognition = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val recognizer = (source as MainViewModel).recognizerLazy.value as Recognizer
                    val listeningState = first as StateHolder
                    val callback = StateCallback(listeningState, 23)
                    started = true
                    val defaultDispatcher = DispatcherHolder.defaultDispatcher
                    recognition = Utils.withContext(
                        IoDispatcher.instance,
                        RecognizeTask(null, recognizer, callback, null),
                        this
                    )
                    if (recognition === suspended) {
                        return suspended
                    }
                }
                val recognitionResult = recognition as RecognitionResult
                val busyState = second as StateHolder
                val companion = RecognizeOverlayActivity.Companion
                // The busy flag is cleared before the result is published, and this happens for
                // failures too.
                busyState.value = false
                (input as StateHolder).value = recognitionResult
                if (recognitionResult is RecognitionFailure) {
                    ContextUtils.handleFailure(appContext, recognitionResult.reason)
                    (extra as StateHolder).value = ContextUtils.status(appContext)
                }
                return outcome
            }

            // Loads a browse page by page id and key. On ApiSuccess with a non-null page, only
            // items of type SONG are added after the current list, and the token holder gets a
            // ContinuationToken, or null when the page has none, which ends paging. The loading
            // flag is cleared after any response; a failure rethrown on resume skips that.
            7 -> {
                val resumed = started
                val response: Any?
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    response = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val api = source as MusicApi
                    val pageId = (payload as PageRef).id
                    val key = input as String
                    started = true
                    response = api.loadPage(pageId, key, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                val success: ApiSuccess? = if (response is ApiSuccess) response else null
                if (success != null) {
                    val page = success.value as BrowsePage?
                    if (page != null) {
                        val songsState = first as StateHolder
                        val tokenState = second as StateHolder
                        val runtime = StateRuntime.instance
                        val current = songsState.value as List<*>
                        val items = page.items
                        val songs = ArrayList<Any?>()
                        val itemCount = items.size
                        var itemIndex = 0
                        while (itemIndex < itemCount) {
                            val item = items[itemIndex]
                            itemIndex++
                            if ((item as SongItem).type == ItemType.SONG) {
                                songs.add(item)
                            }
                        }
                        songsState.value = ListUtils.plus(current, songs)
                        val token = page.continuation
                        tokenState.value = if (token != null) ContinuationToken(token) else null
                    }
                }
                val loadingState = extra as StateHolder
                val runtime = StateRuntime.instance
                loadingState.value = false
                return outcome
            }

            // Builds a home mix when either the primary or the secondary list has entries; if both
            // are empty it returns without a request. The generator gets the api, all three lists,
            // the items of the first 12 primary entries and the number 16.
            8 -> {
                val viewModel = source as MainViewModel
                val secondaryState: ReadableState = second as StateHolder
                val primaryState: ReadableState = first as StateHolder
                val resumed = started
                val response: Any?
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    response = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val runtime = StateRuntime.instance
                    if ((primaryState.value as List<*>).isEmpty() && (secondaryState.value as List<*>).isEmpty()) {
                        return outcome
                    }
                    val generator = viewModel.mixGenerator
                    val api = payload as MusicApi
                    val primary = primaryState.value as List<*>
                    val middle = (input as StateHolder).value as List<*>
                    val secondary = secondaryState.value as List<*>
                    // Example: 30 primary entries give 12 recent items, and 5 entries give 5.
                    val recent = ListUtils.take(primaryState.value as List<*>, 12)
                    val recentItems = ArrayList<Any?>(Utils.collectionSizeOrDefault(recent, 10))
                    for (entry in recent) {
                        recentItems.add((entry as RecentEntry).item)
                    }
                    started = true
                    response = generator.generate(api, primary, middle, secondary, recentItems, 16, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                val mix = response as MixResult
                // An empty mix leaves the previous mix and its cache entry in place; a non-empty
                // one is stored and cached under "home:ai_mix".
                if (!mix.tracks.isEmpty()) {
                    val mixState = extra as StateHolder
                    val runtime = StateRuntime.instance
                    mixState.value = mix
                    viewModel.cache.put(mix, "home:ai_mix")
                }
                return outcome
            }

            else -> {
                // Runs the drag gesture: a DragTask built from the scope in payload, a
                // GestureHandle and the four actions runs inside the gesture scope through
                // runScoped. A resumed call only rethrows a failure and completes.
                val gestureScope = source as GestureScope
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = payload as CoroutineScope
                    val handle = GestureHandle(gestureScope)
                    val firstAction = input as Action
                    val secondAction = extra as Action
                    val dragAction = first as DragAction
                    val lastAction = second as Action
                    val task = DragTask(scope, handle, firstAction, secondAction, dragAction, lastAction, null)
                    started = true
                    if (Common.runScoped(gestureScope, task, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }

    /**
     * Channel consumer, body 0: channel in input, handler in extra, items and loaded holders in
     * dependency and state; the scope comes later through create.
     */
    constructor(
        channel: ItemChannel,
        handler: ItemHandler,
        itemsState: StateHolder,
        loadedState: StateHolder,
        completion: Continuation<*>
    ) : super(2, completion) {
        taskId = 0
        input = channel
        extra = handler
        dependency = itemsState
        state = loadedState
    }

    /**
     * Shared by bodies 6 and 8, so the caller passes the task byte. target is the Context for 6
     * and the MusicApi for 8; the four holders go to dependency, state, input and extra in that
     * order.
     */
    constructor(
        viewModel: MainViewModel,
        target: Any?,
        firstState: StateHolder,
        secondState: StateHolder,
        thirdState: StateHolder,
        fourthState: StateHolder,
        completion: Continuation<*>,
        task: Byte
    ) : super(2, completion) {
        taskId = task
        source = viewModel
        payload = target
        dependency = firstState
        state = secondState
        input = thirdState
        extra = fourthState
    }

    /**
     * Suggestion body 1: content in input, view model in extra, key in state, enabled flag in
     * dependency.
     */
    constructor(
        content: PageContent,
        viewModel: MainViewModel,
        key: String,
        enabledState: StateHolder,
        completion: Continuation<*>
    ) : super(2, completion) {
        taskId = 1
        input = content
        extra = viewModel
        state = key
        dependency = enabledState
    }

    /**
     * Load-more body 2: api and token in source and payload, current page in input, view model in
     * extra, cache key in state, page holder in dependency.
     */
    constructor(
        api: MusicApi,
        token: String,
        page: SectionPage,
        viewModel: MainViewModel,
        key: String,
        pageState: StateHolder,
        completion: Continuation<*>
    ) : super(2, completion) {
        taskId = 2
        source = api
        payload = token
        input = page
        extra = viewModel
        state = key
        dependency = pageState
    }

    /**
     * Gesture body, taskId 9: the scope in source and the actions in input, extra, dependency and
     * state, in the order DragTask takes them.
     */
    constructor(
        gestureScope: GestureScope,
        firstAction: Action,
        secondAction: Action,
        dragAction: DragAction,
        lastAction: Action,
        completion: Continuation<*>
    ) : super(2, completion) {
        taskId = 9
        source = gestureScope
        input = firstAction
        extra = secondAction
        dependency = dragAction
        state = lastAction
    }

    /**
     * Search body 4: raw query in payload, service in input, session in extra, controller and
     * params in dependency and state.
     */
    constructor(
        query: String,
        service: PlaybackService,
        session: ServiceSession,
        controller: ControllerHandle,
        params: SessionParams,
        completion: Continuation<*>
    ) : super(2, completion) {
        taskId = 4
        payload = query
        input = service
        extra = session
        dependency = controller
        state = params
    }

    /**
     * Lyrics body 3: the pending list and results array must cover the same provider indices as
     * the providers list, because the body indexes all three by provider.
     */
    constructor(
        pending: ArrayList<*>,
        results: Array<LyricsResult?>,
        query: LyricsQuery,
        track: TrackInfo,
        providers: List<*>,
        best: ValueRef,
        completion: Continuation<*>
    ) : super(2, completion) {
        taskId = 3
        source = pending
        payload = results
        input = query
        extra = track
        dependency = providers
        state = best
    }

    /**
     * Resolver body 5: only the entry list and resolver are captured; progress fields are filled
     * while it runs.
     */
    constructor(
        entries: List<*>,
        resolver: EntryResolver,
        completion: Continuation<*>
    ) : super(2, completion) {
        taskId = 5
        dependency = entries
        state = resolver
    }
}
