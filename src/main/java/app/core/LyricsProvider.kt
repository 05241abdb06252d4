package app.core

import java.net.URLEncoder
import kotlin.math.abs
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A source of lyrics asked over HTTP through [client]. Subclasses build the request for their
 * service and turn its answer into [LyricsResult]; the helpers here read JSON and compare tracks.
 */
abstract class LyricsProvider(val client: HttpFetcher) {

    abstract val providerInfo: ProviderInfo

    abstract fun isAvailable(): Boolean

    abstract fun getId(): String

    /** The lyrics this provider has for [query], or null when it has none. */
    abstract suspend fun fetchLyrics(query: LyricsQuery): LyricsResult?

    /** Lenient reader: services add fields and quote loosely. */
    val jsonCodec: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /** GETs [url]; the body of a 2xx answer, or null for any other status or an empty body. Network errors throw. */
    suspend fun fetch(url: String): String? {
        val result = client.fetch(url) as HttpReply
        return if (result.code in 200..299 && result.body.isNotBlank()) result.body else null
    }

    fun encodeUrl(value: String): String = URLEncoder.encode(value, "UTF-8")

    /** The track length in seconds, or null when it is unknown. */
    fun getDuration(query: LyricsQuery): Double? = query.durationMs?.takeIf { it > 0L }?.let { it / 1000.0 }

    fun field(element: JsonElement?, name: String): JsonElement? = (element as? JsonObject)?.get(name)

    @JvmName("fieldOf")
    fun JsonElement?.field(name: String): JsonElement? = field(this, name)

    /** A primitive's text; null for a missing value, JSON null, an object or an array. */
    fun asString(element: JsonElement?): String? =
        (element as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    fun JsonElement?.textValue(): String? = asString(this)

    fun JsonElement?.numberValue(): Double? = asString(this)?.toDoubleOrNull()

    /**
     * True when [track] is the song asked for: the same title key and at least one shared artist
     * name; when both lengths are known they may differ by at most 5 seconds.
     */
    fun matchesRequest(query: LyricsQuery, track: TrackInfo): Boolean {
        val wanted = TitleParser.parse(query.title, query.artist).slowMatch.key
        val found = TitleParser.parse(track.title, track.artist).slowMatch.key
        if (wanted.isEmpty() || wanted != found) return false
        val wantedNames = NameNormalizer.extractNames(query.artist)
        val foundNames = NameNormalizer.extractNames(track.artist)
        if (wantedNames.isNotEmpty() && foundNames.isNotEmpty() && foundNames.none { it in wantedNames }) return false
        val wantedMs = query.durationMs
        val foundMs = track.durationMs
        return wantedMs == null || foundMs == null || wantedMs <= 0L || foundMs <= 0L || abs(wantedMs - foundMs) <= 5000L
    }

    /**
     * Joins timed pieces into words: a piece whose text ends in whitespace closes its word (with
     * [splitOnSpaces]; otherwise every piece is a word). A word runs from its first piece's start
     * to its last piece's end, and keeps each piece as a syllable with its place in the word.
     */
    fun buildWords(syllables: List<SyllableTiming>, splitOnSpaces: Boolean): List<ParsedCue> {
        val words = ArrayList<ParsedCue>()
        var parts = ArrayList<SyllableTiming>()
        fun close() {
            val raw = StringBuilder()
            val ranges = ArrayList<IntArray>()
            for (part in parts) {
                val from = raw.length
                raw.append(part.text)
                ranges.add(intArrayOf(from, raw.length))
            }
            val lead = raw.length - raw.trimStart().length
            val text = raw.toString().trim()
            if (text.isNotEmpty()) {
                val spans = parts.mapIndexed { i, part ->
                    StyleSpan(
                        part.startMs,
                        part.endMs,
                        (ranges[i][0] - lead).coerceIn(0, text.length),
                        (ranges[i][1] - lead).coerceIn(0, text.length),
                    )
                }
                words.add(ParsedCue(parts.first().startMs, text, parts.last().endMs, spans))
            }
            parts = ArrayList()
        }
        for (syllable in syllables) {
            parts.add(syllable)
            if (!splitOnSpaces || syllable.text.isEmpty() || syllable.text.last().isWhitespace()) close()
        }
        if (parts.isNotEmpty()) close()
        return words
    }

    /**
     * Which lines the second voice sings. The singer heard on most lines is the lead; a line is
     * flagged when it names another singer whose agent is not a group.
     */
    fun secondarySingerFlags(singers: List<String?>, agentTypes: Map<String, String>): List<Boolean> {
        val lead = singers.filterNotNull().groupingBy { it }.eachCount().maxByOrNull { it.value }?.key
        return singers.map { singer ->
            singer != null && singer != lead && agentTypes[singer] != "group"
        }
    }

    /** Lines without an end get the next line's start as their end; the last one keeps none. */
    fun finalizeLines(lines: List<LyricsLine>): List<LyricsLine> = lines.mapIndexed { index, line ->
        val next = lines.getOrNull(index + 1)
        if (line.endMs == null && next != null) {
            LyricsLine.copyLyricsLine(line, 0L, null, next.startMs, null, null, false, 59)
        } else {
            line
        }
    }
}
