package app.core

import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/** Looks a track of the other source up by its id (MetadataResolver's resolver: the phone's library). */
fun interface ResolverHost {
    suspend operator fun invoke(trackId: String): Track?
}

/** Whether a track of a source other than the two the resolver knows is kept, by the source's id. */
fun interface ResultFilter {
    fun invoke(sourceId: String): Boolean
}

/** The resolver's wait between attempts: kotlinx's delay as a suspend lambda (arity and completion as compiled). */
class DelayBlock(arity: Int, completion: Continuation<Any?>?) : suspend (Long) -> Unit {
    override suspend fun invoke(millis: Long) = delay(millis)
}

/** The resolver's clock: the wall time in milliseconds. */
object ClockDefaults : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}

/** The device is offline: the resolver gives up at once. */
object OfflineError : FetchError {
    override fun toString(): String = "OfflineError"
}

/** The service asks for fewer requests; retryAfter is its wait in milliseconds, when it names one. */
data class ServiceBusyError(@JvmField val retryAfter: Long?) : FetchError

/** Ends a resolver search early (offline, or still failing after the last retry when retried is true). */
class RetryAbort(@JvmField val retried: Boolean) : RuntimeException()

/** The readings of a free-text song line as (title, artists) pairs, most likely first (TrackInfoParser's). */
object ReferenceParser {
    fun readPairs(text: String): List<Pair<String, String?>> =
        TrackInfoParser.splitTitleArtist(text).map { (it as AccountTarget).let { p -> p.first as String to p.second as String? } }

    @Suppress("UNCHECKED_CAST")
    fun splitArtists(artists: String?): List<String> = TrackInfoParser.toArtistList(artists) as List<String>
}

/** The resolver's cache-key parts: kind 18 trims and lower-cases a part, so case and spacing don't split a key. */
class TextMapper(@JvmField val kind: Byte) : (String) -> CharSequence {
    override fun invoke(part: String): CharSequence = part.trim().lowercase(Locale.ROOT)
}

/** ImportItem's copy with named arguments: title, artists and loose replaced, the rest kept. */
fun ImportItem.copy(title: String = this.title, artists: List<String> = this.artists, loose: Boolean = this.loose): ImportItem =
    ImportItem(title, artists, album, durationMs, explicit, isrc, youtubeId, track, reference, loose, local)
