package app.core

import java.util.Calendar

/**
 * The listener's taste profile as the Discover page builds it from its plays (no file shows the body): the artists
 * weighed by [SuggestionRanker.buildProfile] over the most played, the recent and the liked tracks, the hour bands the
 * recent plays fall in, and from those the mood row's prompts and the "AI Picks" summary line.
 */
object TasteProfileFactory {
    private val BANDS = listOf("late night", "morning", "afternoon", "evening")
    private val VIBES = mapOf("late night" to "Chill", "morning" to "Bright", "afternoon" to "Upbeat", "evening" to "Mellow")

    /** The band of an hour of the day: morning 5-11, afternoon 12-16, evening 17-21, late night otherwise. */
    private fun band(hour: Int): String = when (hour) {
        in 5..11 -> "morning"
        in 12..16 -> "afternoon"
        in 17..21 -> "evening"
        else -> "late night"
    }

    private fun hourOf(millis: Long): Int = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.HOUR_OF_DAY)

    /**
     * [recent] and [top] are TrackPlayStats, [saved] the liked Tracks; [now] 0 means the current time; at most
     * [anchors] of the most played tracks are kept as its anchors.
     */
    @JvmStatic
    fun build(store: SuggestionRanker, recent: List<*>, top: List<*>, saved: List<*>, now: Long, anchors: Int): TasteProfile =
        fromWeights(store.buildProfile(top.filterIsInstance<TrackPlayStat>(), recent.filterIsInstance<TrackPlayStat>().map { it.track },
            saved.filterIsInstance<Track>()), recent, top, saved, now, anchors)

    /** The profile from the artists' [weights] (SuggestionRanker.buildProfile) already built over the same plays. */
    fun fromWeights(weights: Map<String, Double>, recent: List<*>, top: List<*>, saved: List<*>, now: Long, anchors: Int): TasteProfile {
        val recentStats = recent.filterIsInstance<TrackPlayStat>()
        val topStats = top.filterIsInstance<TrackPlayStat>()
        val liked = saved.filterIsInstance<Track>()
        val names = HashMap<String, String>()
        for (track in topStats.map { it.track } + recentStats.map { it.track } + liked) {
            for (artist in track.artists) (artist.id ?: artist.name)?.let { key -> artist.name?.let { names.putIfAbsent(key, it) } }
        }
        val scores = LinkedHashMap<String, Double>()
        weights.entries.sortedByDescending { it.value }.forEach { scores[names[it.key] ?: it.key] = it.value }
        val topArtists = ArrayList(scores.keys.take(5))
        val affinities = HashMap<String, Int>()
        recentStats.forEach { affinities.merge(band(hourOf(it.lastPlayed)), 1, Int::plus) }
        val hourBand = band(hourOf(if (now == 0L) System.currentTimeMillis() else now))
        val dominantBand = BANDS.maxByOrNull { affinities[it] ?: 0 }?.takeIf { (affinities[it] ?: 0) > 0 } ?: hourBand
        val vibe = VIBES.getValue(dominantBand)
        val prompts = PromptList()
        topArtists.take(3).forEach { prompts.add("Songs like $it") }
        if (topArtists.isNotEmpty()) prompts.add("$vibe $hourBand mix")
        val totalPlays = topStats.sumOf { it.playCount }
        val summary = if (topArtists.isEmpty()) "Play a few songs and picks made from them show here"
        else "From $totalPlays ${if (totalPlays == 1) "play" else "plays"}, mostly ${topArtists.take(2).joinToString(" and ")}"
        return TasteProfile(totalPlays, hourBand, vibe, topArtists, scores, affinities, liked.flatMap { t -> t.artists.mapNotNull { it.name } }.toSet(),
            ArrayList(topStats.take(anchors).map { it.track }), prompts, summary)
    }
}
