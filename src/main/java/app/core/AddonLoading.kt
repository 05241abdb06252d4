package app.core

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * What loading an add-on source gives ([AddonManifestLoader]): Success with the source, or ErrorResult
 * with why it can't be added.
 */
typealias ManifestResult = Marker4

/** The source could not be reached, or didn't answer within the loader's 20 s. */
object NetworkError : FetchError {
    override fun toString(): String = "NetworkError"
}

/** The named input (the address) doesn't read. */
data class InvalidInput(@JvmField val what: String) : FetchError

/** The source can't be used, and why. */
data class Rejected(@JvmField val message: String) : FetchError

/** Loading failed in a way the loader doesn't name. */
data class UnexpectedError(@JvmField val cause: Throwable?) : FetchError

/**
 * Reads the source's manifest at manifestUrl through [probeServer]: Success with the ready [Server], or
 * ErrorResult with NoResponseError (an HTTP error, or no manifest that reads) or Rejected (the source can't
 * serve this app).
 */
suspend fun requestManifest(
    client: OkHttpClient,
    manifestUrl: HttpUrl,
    address: String,
    onFound: Callback,
    onMissing: Callback,
): ManifestResult =
    when (val probed = probeServer(client, manifestUrl, address, { onFound.invoke() }, { onMissing.invoke() })) {
        is Probed.Ready -> Success(probed.server)
        is Probed.Failed -> when (val reason = probed.reason) {
            is BadResponse -> ErrorResult(NoResponseError(reason.code))
            is Unsupported -> ErrorResult(Rejected(reason.message))
            else -> ErrorResult(UnexpectedError(null))
        }
    }

/**
 * Loads the source at address and, when its manifest reads, makes it a live source: a [StreamSource]
 * over its address with the user's choices for it, added to the app's sources and to the kept
 * addresses under that address. Answers Success with the source, or the loader's ErrorResult.
 */
suspend fun AddonManifestLoader.loadAddon(
    address: String,
    client: OkHttpClient,
    sources: SourceRepository,
    prefs: PrefsStore,
): ManifestResult {
    val loaded = fetchManifest(address, client, Callback { Unit }, Callback { Unit })
    val server = (loaded as? Success<*>)?.value as? Server ?: return loaded
    // The source is kept under its address as typed (trimmed), which the settings page's duplicate check compares:
    // its id (StreamSource.addonId), its choices and the kept list all use that one string, as the removal does.
    val baseUrl = address.trim()
    val source = StreamSource(
        baseUrl,
        client,
        server.manifest,
        { ((prefs.addonChoices.value as Map<*, *>)[baseUrl] as? Map<*, *>).orEmpty().entries
            .associate { it.key.toString() to it.value.toString() } },
        { (AudioRouteDetector.routeState.value as AudioRouteState).capable },
    )
    sources.sourcesById[source.id] = source
    sources.sourceList.value = (sources.sourceList.value as List<*>).filterIsInstance<MediaSource>().filter { it.id != source.id } + source
    val kept = (prefs.addons.value as List<*>).map { it.toString() }
    if (baseUrl !in kept) prefs.setAddons(ArrayList(kept + baseUrl))
    return Success(source)
}
