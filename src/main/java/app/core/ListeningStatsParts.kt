package app.core

/** A song in the listening summary with how many times it was played (the summary's songStats, and its cards' top song). */
class TopSong(@JvmField val track: Track, @JvmField val count: Int)

/** One kind of song and its share of all plays (the summary's "What kind of songs" bars). */
class NamedPercent(@JvmField val name: String, @JvmField val share: Float)

/** A song card of the summary: its caption, the song, and the line under it. */
class WrappedCard(@JvmField val title: String, @JvmField val track: Track, @JvmField val label: String)

/** An artist's running totals while the summary is summed up: plays, milliseconds, and plays per track. */
class ArtistTally(@JvmField val name: String, @JvmField var image: ArtworkSource?) {
    /** The artist's id on its source, from the first play that carries one. */
    @JvmField var id: String? = null
    @JvmField var count: Int = 0
    @JvmField var totalMs: Long = 0L
    @JvmField val counts: HashMap<String, Int> = HashMap()
    @JvmField val tracks: HashMap<String, Track> = HashMap()
}

/**
 * The summary's rules: the title patterns that sort songs into kinds (a whole-title match, as the
 * summary calls matches()), a share of all plays, the most played song of some plays, and a plays label.
 */
object StatsRules {
    @JvmField val filmPattern = Regex(".*\\b(from|soundtrack|ost|theme from)\\b.*", RegexOption.IGNORE_CASE)
    @JvmField val remixPattern = Regex(".*\\b(remix|mix|edit|rework|bootleg)\\b.*", RegexOption.IGNORE_CASE)
    @JvmField val slowedPattern = Regex(".*\\b(slowed|reverb|sped up|lo-?fi)\\b.*", RegexOption.IGNORE_CASE)
    @JvmField val livePattern = Regex(".*\\b(live)\\b.*", RegexOption.IGNORE_CASE)
    @JvmField val acousticPattern = Regex(".*\\b(acoustic|unplugged|stripped)\\b.*", RegexOption.IGNORE_CASE)
    @JvmField val coverPattern = Regex(".*\\b(cover)\\b.*", RegexOption.IGNORE_CASE)
    @JvmField val instrumentalPattern = Regex(".*\\b(instrumental|karaoke)\\b.*", RegexOption.IGNORE_CASE)

    /** part out of total as a fraction; 0 when there are no plays. */
    @JvmStatic
    fun ratio(total: Int, part: Int): Float = if (total <= 0) 0f else part.toFloat() / total

    /** The most played song among these plays (the first one reached on a tie), or null for none. */
    @JvmStatic
    fun topSong(events: List<PlayedEvent>): TopSong? {
        if (events.isEmpty()) return null
        val groups = events.groupBy { it.track.trackId }
        val best = groups.values.maxBy { it.size }
        return TopSong(best.last().track, best.size)
    }

    /** "1 play", "5 plays". */
    @JvmStatic
    fun playsLabel(count: Int): String = if (count == 1) "1 play" else "$count plays"
}
