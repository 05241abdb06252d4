/*
 * Implements one FlowCollector whose emit switches on the byte tag, so a single class serves
 * eleven tagged behaviours and a numeric fallback. The behaviours are: forwarding, filtering,
 * first-match capture, side effects, playlist enrichment, animation and progress launching, a
 * pending-request flag, a listening-statistics summary, a watcher trigger and a canvas lookup.
 * Each branch casts delegate and state to the types it expects, so the creator must pair each tag
 * with matching objects, or the first emit fails with a ClassCastException. Several branches keep
 * mutable state across emits in the object passed as state, such as a counter, a boolean gate or a
 * list of outstanding requests.
 */
package app.core

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/**
 * Flow collector whose behaviour is selected by [tag]; [delegate] and [state]
 * hold the collaborators that the selected variant works with.
 */
class StatsCollector : FlowCollector<Any?> {
    /**
     * Picks the branch in emit; values 0 to 10 have their own branch, and any other value sends
     * the emitted value to emitStart.
     */
    val tag: Byte
    /**
     * Either the downstream collector or the target a branch writes to or launches in, such as a
     * Holder, SettableValue, LayoutProvider or OfflineStorageManager.
     */
    val delegate: Any?
    val state: Any?

    constructor(delegate: FlowCollector<*>, state: Any?, tag: Byte) {
        this.tag = tag
        this.delegate = delegate
        this.state = state
    }

    /**
     * Same fields as the other constructor, but the delegate is untyped, so branches whose
     * delegate is not a FlowCollector use this one.
     */
    constructor(state: Any?, delegate: Any?, tag: Byte) {
        this.tag = tag
        this.state = state
        this.delegate = delegate
    }

    // Emits START once, on the first positive count.
    suspend fun emitStart(count: Int) {
        if (count > 0) {
            // The gate lives in the shared BooleanRef, so it persists across calls. It is set
            // before emitting, so a call made while START is still being emitted sees it already
            // set; zero and negative counts never touch it.
            val gate = state as Ref.BooleanRef
            if (!gate.element) {
                gate.element = true
                (delegate as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        // Each call runs exactly one branch; the tag never changes after construction.
        when (tag.toInt()) {
            0 -> {
                val st = state as FloatHolder2
                // Drops values and increments the counter while it is below 1, then forwards every
                // later value; a counter starting at 0 drops exactly the first value.
                if (st.value >= 1) (delegate as FlowCollector<Any?>).emit(value) else st.value++
            }
            1 -> {
                val predicate = state as ItemHandler
                // Forwards values until the predicate first returns false, then stops collection
                // by throwing AbortCollection carrying this collector; that value itself is not
                // forwarded.
                if (!(predicate.invoke(value) as Boolean)) throw AbortCollection(this)
                (delegate as FlowCollector<Any?>).emit(value)
            }
            2 -> {
                val predicate = state as ItemHandler
                // Non-matching values are dropped. The first match is stored in the Holder and
                // collection is aborted, so later values never arrive.
                if (predicate.invoke(value) as Boolean) {
                    (delegate as Holder).value = value
                    throw AbortCollection(this)
                }
            }
            3 -> {
                val next = delegate as FlowCollector<Any?>
                (state as ItemHandler).invoke(value)
                next.emit(value)
            }
            4 -> { // Attaches up to three tracks to each playlist.
                val next = delegate as FlowCollector<List<LocalPlaylist>>
                val repo = state as LibraryRepository
                // Each playlist suspends on the first snapshot of its entries, one query after
                // another, and the summary fields are copied unchanged into the LocalPlaylist.
                next.emit(
                    @Suppress("UNCHECKED_CAST") (value as List<PlaylistSummary>).map { p ->
                        val tracks = repo.playlistDao.observeEntries(p.id).first()
                            .take(3).map { it.track.toTrack() }
                        LocalPlaylist(p.id, p.title, p.description, p.artworkUri, p.folderId, p.count, p.updatedAt, tracks)
                    }
                )
            }
            5 -> {
                val scope = delegate as LayoutProvider
                val progress = state as ProgressAnimator
                // Values of any other type are ignored. A LongValue sets the progress before
                // launching, so the runner started in mode 0 sees the new value.
                when (value) {
                    is LongValue -> {
                        progress.current = value.value
                        scope.launch(block = FadeRunner(progress, 0))
                    }
                    is FetchRequestB -> {
                        CollectionUtils.launch(scope, null, SyncSuspendLambda(progress, null, 3), 3)
                    }
                    is FetchRequestA -> {
                        scope.launch(block = FadeRunner(progress, 1))
                    }
                }
            }
            6 -> {
                // Tracks outstanding requests. remove drops only the first equal element, so a
                // duplicated entry needs as many matching removals before the flag turns false.
                val expected = state as ArrayList<Any?>
                when (value) {
                    is LongValue -> expected.add(value)
                    is FetchRequestB -> expected.remove(value.source)
                    is FetchRequestA -> expected.remove(value.source)
                }
                (delegate as SettableValue).setValue(expected.isNotEmpty())
            }
            7 -> {
                val next = delegate as FlowCollector<Any?>
                val log = WrappedCards.resolveSongs(
                    // The history's entries as played events; a blank title, artists or artwork is
                    // filled from the kept tracks.
                    (value as List<*>).map { (it as PlayHistoryEntry).let { entry -> PlayedEvent(entry.playedAt, entry.track) } },
                    state as AppContainer,
                ) as List<PlayedEvent>
                val nowInstant = Instant.now()
                val zone = ZoneId.systemDefault()
                // The position is read as epoch milliseconds. Sorting oldest first makes first()
                // the earliest play and last() the latest play throughout this branch.
                val sorted = log.sortedBy { it.position }
                val today = nowInstant.atZone(zone).toLocalDate()
                val totalPlays = sorted.size

                // groupBy keeps first-seen order, and sortedByDescending is stable, so songs with
                // equal counts stay ordered by their first play.
                val playsByTrack = sorted.groupBy { it.track.trackId }
                val songStats = playsByTrack.map { (_, playedEvents) ->
                    val c = playedEvents.last().track
                    TopSong(c, (playedEvents.size))
                }.sortedByDescending { it.count }
                // Keyed by lowercased name, so case variants of one artist merge; the shown name
                // comes from the first play seen.
                val artistStats = LinkedHashMap<String, ArtistTally>()
                val dayCounts = HashMap<LocalDate, Int>()
                val dayMinutes = HashMap<LocalDate, Int>()
                val hourCounts = IntArray(24)
                val weekdayCounts = IntArray(7)

                var totalMillis = 0L
                var durationedPlays = 0
                var lateNightPlays = 0
                var youPlays = 0
                var explicitPlays = 0
                val categoryCounts = HashMap<String, Int>()

                for (event in sorted) {
                    val c = event.track
                    val trackId = c.trackId
                    val countedArtists = c.artists
                    // A missing duration adds nothing. durationedPlays counts only positive
                    // durations, so for 180000, 240000 and null the average is 420000 / 2 = 210000
                    // ms.
                    val duration = c.durationMs ?: 0L
                    totalMillis += duration
                    if (duration > 0) durationedPlays++

                    val zoned = Instant.ofEpochMilli(event.position).atZone(zone)
                    val day = zoned.toLocalDate()
                    dayCounts[day] = (dayCounts[day] ?: 0) + 1
                    // Minutes are truncated per play before summing, so two plays of 239999 ms add
                    // 3 + 3 = 6 minutes rather than 7.
                    dayMinutes[day] = (dayMinutes[day] ?: 0) + (duration / 60000L).toInt()
                    // Hours index 0 to 23. ISO day-of-week runs Monday = 1 to Sunday = 7, so minus
                    // one gives indexes 0 to 6.
                    hourCounts[zoned.hour]++
                    weekdayCounts[zoned.dayOfWeek.value - 1]++

                    if (zoned.hour >= 21 || zoned.hour < 5) lateNightPlays++
                    if (countedArtists.size > 1) youPlays++
                    if (c.explicit) explicitPlays++
                    // Evaluated, but the result is not counted anywhere.
                    c.kind == MediaKind.MUSIC_VIDEO || c.kind == MediaKind.VIDEO

                    // The first matching pattern wins, so the order of these checks decides the
                    // category of a title that fits several.
                    val category = when {
                        StatsRules.filmPattern.matches(c.title) -> "Film & soundtrack"
                        StatsRules.remixPattern.matches(c.title) -> "Remixes"
                        StatsRules.slowedPattern.matches(c.title) -> "Slowed & lo-fi"
                        StatsRules.livePattern.matches(c.title) -> "Live"
                        StatsRules.acousticPattern.matches(c.title) -> "Acoustic"
                        StatsRules.coverPattern.matches(c.title) -> "Covers"
                        StatsRules.instrumentalPattern.matches(c.title) -> "Instrumental"
                        else -> "Studio originals"
                    }
                    categoryCounts[category] = (categoryCounts[category] ?: 0) + 1

                    // An artist credited twice on one track is counted once per play.
                    val uniqueCountedArtists = countedArtists.distinctBy { it.name.lowercase() }
                    for (countedArtist in uniqueCountedArtists) {
                        val tally = artistStats.getOrPut(countedArtist.name.lowercase()) {
                            ArtistTally(countedArtist.name, null)
                        }
                        // A missing image would be filled from a later play's artist picture; the
                        // build's Artist carries none, so the tally's image stays null.
                        if (tally.id == null) tally.id = countedArtist.id
                        // Per artist, this adds one play, the play's duration, one count for the
                        // track id, and the track object, with later plays overwriting it.
                        tally.count++
                        tally.totalMs += duration
                        tally.counts[trackId] = (tally.counts[trackId] ?: 0) + 1
                        tally.tracks[trackId] = c
                    }
                }

                val topArtists = artistStats.values.sortedByDescending { it.count }.map { m ->
                    val topTrack = m.counts.maxBy { it.value }.key.let {
                        m.tracks.getValue(it)
                    }
                    QueueItem(m.name, m.image, m.count, (m.totalMs / 60000L).toInt(), topTrack, topTrack.artwork, m.id)
                }
                // youHits counts plays crediting any of the three most-played artists, matched by
                // lowercased name.
                val topArtistNames = topArtists.take(3).map { it.name.lowercase() }.toSet()

                val youHits = sorted.count { event ->
                    event.track.artists.any { artist -> artist.name.lowercase() in topArtistNames }
                }

                // The window covers today and the 29 days before it, 30 calendar days, starting at
                // local midnight.
                val weekStart = today.minusDays(29)
                val weekStartMillis = weekStart.atStartOfDay(zone).toInstant().toEpochMilli()
                // Because plays are sorted, this is each track's first-ever play; uniqueThisWeek
                // counts tracks first heard inside the window.
                val firstPlays = playsByTrack.values.map { events -> events.first().position }
                val uniqueThisWeek = firstPlays.count { position -> position >= weekStartMillis }
                val weeklyTotal = sorted.count { event -> event.position >= weekStartMillis }

                // Thirty entries, oldest first: offset 29 gives index 0, and today is index 29;
                // days without plays give 0.
                val dailyPlays = (29 downTo 0).map { offset -> dayCounts[today.minusDays(offset.toLong())] ?: 0 }
                val dailyMinutes = (29 downTo 0).map { offset -> dayMinutes[today.minusDays(offset.toLong())] ?: 0 }

                // A streak still counts if today has no play yet. With plays on the 10th to 12th
                // and today the 13th, the anchor is the 12th and the streak is 3; without a play
                // yesterday, it is 0.
                val streakAnchor = if (today in dayCounts) today else today.minusDays(1)
                var currentStreak = 0
                var cursor = streakAnchor
                while (cursor in dayCounts) {
                    currentStreak++
                    cursor = cursor.minusDays(1)
                }

                var bestStreak = 0
                var runningStreak = 0
                var previousDay: LocalDate? = null
                for (day in dayCounts.keys.sorted()) {
                    // Walks the played days in order, restarting the run at 1 whenever a day does
                    // not follow the previous one.
                    runningStreak = if (previousDay?.plusDays(1) == day) runningStreak + 1 else 1
                    bestStreak = maxOf(bestStreak, runningStreak)
                    previousDay = day
                }

                // totalPlays minus distinct songs is the number of repeat plays: 10 plays of 4
                // songs gives 6.
                val obsessionPercent = StatsRules.ratio(totalPlays, totalPlays - songStats.size)
                val topArtistPercent = StatsRules.ratio(totalPlays, youHits)
                val youPercent = StatsRules.ratio(totalPlays, youPlays)
                val lateNightPercent = StatsRules.ratio(totalPlays, lateNightPlays)
                // Morning covers 05:00 to 10:59, and late night covers 21:00 to 04:59.
                val morningPlays = sorted.count { event ->
                    val hour = Instant.ofEpochMilli(event.position).atZone(zone).hour
                    hour in 5..10
                }
                val morningPercent = StatsRules.ratio(totalPlays, morningPlays)
                val explicitPercent = StatsRules.ratio(totalPlays, explicitPlays)
                val averagePlayMillis = if (durationedPlays == 0) 0L else totalMillis / durationedPlays
                val newSongShare = if (weeklyTotal == 0) {
                    0f
                } else {
                    firstPlays.count { position -> position >= weekStartMillis }.toFloat() / weeklyTotal
                }
                val firstPlayDate = sorted.firstOrNull()?.let {
                    Instant.ofEpochMilli(it.position).atZone(zone).toLocalDate()
                }

                // The Listener is always added last, so first() cannot fail. When it is the only
                // label or the second one, the secondary label becomes null.
                val personality = buildList {
                    if (lateNightPercent >= 0.40f) add("Night owl")
                    if (morningPercent >= 0.40f) add("Early riser")
                    if (topArtistPercent >= 0.60f && topArtists.size > 3) add("The loyalist")
                    if (obsessionPercent >= 0.50f) add("On repeat")
                    if (totalPlays >= 5 && StatsRules.ratio(totalPlays, topArtists.size) >= 0.60f) add("The explorer")
                    if (bestStreak >= 7) add("Every single day")
                    add("The listener")
                }

                // Arguments are positional. Cards cover the last 604800 seconds (seven days),
                // hours 0 to 4, the most-played song and the earliest play; distinctBy keeps the
                // first card for each track, so list order sets priority.
                val wrapped = WrappedData(
                    totalPlays,
                    songStats.size,
                    topArtists.size,
                    (totalMillis / 60000L),
                    topArtists,
                    songStats,
                    obsessionPercent,
                    songStats.count { it.count > 1 },
                    topArtistPercent,
                    lateNightPercent,
                    lateNightPlays,
                    newSongShare,
                    uniqueThisWeek,
                    dailyPlays,
                    dailyMinutes,
                    hourCounts.toList(),
                    weekdayCounts.toList(),
                    currentStreak,
                    bestStreak,
                    dayCounts.size,
                    firstPlayDate,
                    categoryCounts.entries.sortedByDescending { it.value }.map { (name, count) -> NamedPercent(name, StatsRules.ratio(totalPlays, count)) },
                    youPercent,
                    explicitPercent,
                    averagePlayMillis,
                    listOfNotNull(
                        StatsRules.topSong(sorted.filter { it.position >= nowInstant.minusSeconds(604_800).toEpochMilli() })?.let { WrappedCard("Can't stop playing this week", it.track, StatsRules.playsLabel(it.count)) },
                        StatsRules.topSong(sorted.filter { Instant.ofEpochMilli(it.position).atZone(zone).hour in 0..4 })?.let { WrappedCard("My 2 a.m. song", it.track, StatsRules.playsLabel(it.count)) },
                        songStats.firstOrNull()?.let { WrappedCard("The one I always come back to", it.track, StatsRules.playsLabel(it.count)) },
                        sorted.firstOrNull()?.let {
                            // The date is formatted in English as day and full month, such as "5
                            // March", with no year.
                            WrappedCard(
                                "Where it all started",
                                it.track,
                                Instant.ofEpochMilli(it.position).atZone(zone).toLocalDate().format(DateTimeFormatter.ofPattern("d MMMM", Locale.ENGLISH)),
                            )
                        },
                    ).distinctBy { card -> card.track.trackId },
                    personality.first(),
                    personality.getOrNull(1)?.takeIf { it != "The listener" },
                )
                // Stored before emitting, so the shared field holds the new summary even if the
                // downstream emit throws.
                WrappedCards.wrappedData = wrapped
                next.emit(wrapped)
            }
            8 -> {
                // Both values are read as packed longs. The masks clear the sign bit of each
                // 32-bit half before the comparison.
                val target = (value as PackedSize).packedValue
                val anim = state as PointAnimator
                val current = (anim.currentValue() as PackedSize).packedValue
                // Launch only when both packed values are specified and their low 32-bit floats differ.
                if ((current and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (target and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits((current and 0xffffffffL).toInt()) != Float.fromBits((target and 0xffffffffL).toInt())
                ) {
                    (delegate as LayoutProvider).launch { TimestampUpdater(anim, target, 4).run(this) }
                } else {
                    // When no animation is launched, the raw value is applied directly.
                    anim.update(value)
                }
            }
            9 -> {
                val watcher = state as Watcher
                val reading = delegate as OfflineStorageManager
                val last = reading.lastCheckMillis
                val scale = reading.scale
                val paused = reading.paused
                // Both 32-bit halves of lastCheckMillis are read as floats. The negated <= tests
                // let a NaN half pass, and no launch happens while the watcher's flag is active.
                if (!paused && !(Float.fromBits((last shr 32).toInt()) <= 0f) &&
                    !(Float.fromBits((last and 0xffffffffL).toInt()) <= 0f) &&
                    !watcher.flag.active.value) {
                    watcher.scope.launch(block = WatchAction(last, watcher, scale, null))
                }
            }
            10 -> {
                val next = delegate as FlowCollector<Any?>
                val map = value as Map<*, *>
                // The value is looked up by the state track's id, and whatever the lookup returns
                // is forwarded.
                next.emit(CanvasState.lookup((state as Track).trackId, map))
            }
            else -> emitStart((value as Number).toInt())
        }
    }
}
