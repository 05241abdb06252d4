package app.core

/**
 * What an add-on source ([StreamSource]) is and answers, under the names StreamSource gives them: what it
 * offers, the stream it resolves, its errors, and its readers of the source's JSON answers (MultiParser's
 * kinds 2 and 3).
 */
interface LocalProvider : MediaSource {
    /** What the source offers; the app reads it as the source's [supportedTypes]. */
    val supportedFeatures: Set<Capability>

    override val supportedTypes: Set<Capability> get() = supportedFeatures
}

/** A stream an add-on source resolved: the app's stream (its cache key the track's full id, served by the source). */
typealias AddonStream = StreamInfo

/** A source's answer for a stream, as MultiParser kind 2 reads it. */
typealias StreamResponse = StreamManifest

/** The clean or explicit version a title marks, as TitleParser reads it. */
typealias VersionKind = Explicitness

/** The source could not be reached, or didn't answer in time. */
object ConnectionError : FetchError {
    override fun toString(): String = "ConnectionError"
}

/** The source doesn't offer what was asked. */
object NotSupported : FetchError {
    override fun toString(): String = "NotSupported"
}

/** An address (the named one) that is not a URL. */
data class AddressError(@JvmField val what: String) : FetchError

/** The source's own error text, or why its stream can't be played. */
data class ErrorMessage(@JvmField val message: String) : FetchError

/** Reads an add-on source's JSON answers; an answer that doesn't read throws. */
object AddonJson {
    /** The tracks of a search answer. */
    fun decodeTracks(body: String): List<AddonTrack> =
        (MultiParser(3.toByte()).invoke(body.toByteArray()) as? List<*>)?.filterIsInstance<AddonTrack>()
            ?: throw IllegalArgumentException("The search answer holds no track list.")

    /** A stream answer: its address, or the source's error text. */
    fun decodeStream(body: String): StreamResponse =
        MultiParser(2.toByte()).invoke(body.toByteArray()) as? StreamManifest
            ?: throw IllegalArgumentException("The stream answer holds neither an address nor an error.")
}

/** The match keys of one artist credit: each name it joins ("A & B", "A feat. B") normalized. */
fun artistNameKeys(name: String): List<String> =
    NameNormalizer.splitOnSeparators(name).map { NameNormalizer.normalizeName(it as String) }.filter { it.isNotBlank() }

/** The match keys of a side's artists: its listed names and the featured names of its title. */
fun artistKeys(names: List<String>, featured: List<String>): Set<String> =
    (names + featured).flatMap { artistNameKeys(it) }.toSet()

/**
 * Whether a remaster tag on one side only is allowed: it is when either side's album marks itself a
 * remaster, so a remastered album's track matches its plainly titled copy.
 */
fun isRemasterExempt(track: Track, candidate: AddonTrack): Boolean =
    listOfNotNull(track.album?.name, candidate.album).any {
        TitleParser.parse(it, "").slowMatch.variants.contains(VersionVariant.REMASTER)
    }
