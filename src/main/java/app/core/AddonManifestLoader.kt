package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import java.io.IOException
import java.security.MessageDigest

/**
 * Validates add-on source addresses and loads their manifests.
 */
class AddonManifestLoader {

    /** Loads the source on the IO dispatcher; a network error is retried once. */
    suspend fun resolve(
        address: String,
        client: OkHttpClient,
        artistSource: SourceRepository,
        store: PrefsStore
    ): ManifestResult {
        // Only a NetworkError (including the 20 s timeout) earns one retry. Other errors and
        // successes return as is.
        val first = withContext(Dispatchers.IO) { loadAddon(address, client, artistSource, store) }
        if (first is ErrorResult && first.error == NetworkError) {
            // The retry's result is returned whatever it is, so there are at most two attempts.
            return withContext(Dispatchers.IO) { loadAddon(address, client, artistSource, store) }
        }
        return first
    }

    /** Accepts a bare host or a manifest URL; derives the manifest URL by dropping a trailing
     *  ".json" segment and appending "manifest.json". */
    suspend fun fetchManifest(
        s: String,
        client: OkHttpClient,
        primaryCallback: Callback,
        secondaryCallback: Callback
    ): ManifestResult {
        val url = normalizeUrl(s) ?: return ErrorResult(InvalidInput("address"))
        // only https sources are accepted; localhost is allowed as well
        val local = url.host == "localhost" || url.host == "127.0.0.1"
        if (url.scheme != "https" && !local) return ErrorResult(Rejected("Sources are reached over https only."))
        val manifestUrl = url.newBuilder()
            .addPathSegment("manifest.json")
            .build()
        return try {
            // A timeout yields null rather than throwing, so it is reported as NetworkError just
            // like an I/O failure.
            withTimeoutOrNull(20_000L) {
                requestManifest(client, manifestUrl, s, primaryCallback, secondaryCallback)
            } ?: ErrorResult(NetworkError)
        } catch (e: CancellationException) {
            // Cancellation must propagate to the caller, so it is rethrown before the broader
            // catches below.
            throw e
        } catch (e: IOException) {
            ErrorResult(NetworkError)
        } catch (e: RuntimeException) {
            // Any other runtime failure becomes UnexpectedError with no cause attached.
            ErrorResult(UnexpectedError(null))
        }
    }

    companion object {
        /** Trims the address and parses it, then drops trailing empty path segments, one
         * trailing ".json" segment and the fragment. Null = invalid URL. */
        fun normalizeUrl(s: String): HttpUrl? {
            val trimmed = s.trim()
            val url = try {
                trimmed.toHttpUrl()
            } catch (e: IllegalArgumentException) {
                // OkHttp throws IllegalArgumentException for an invalid URL
                null
            } ?: return null
            val segs = url.pathSegments
            val builder = url.newBuilder()
            var keep = segs.size
            // drop trailing ""; then drop a trailing "<x>.json" (one segment always stays)
            while (keep > 1 && segs[keep - 1].isEmpty()) {
                keep--
                builder.removePathSegment(keep)
            }
            if (keep > 0 && segs[keep - 1].endsWith(".json", ignoreCase = true)) {
                builder.removePathSegment(keep - 1)
            }
            builder.fragment(null)
            return builder.build()
        }

        /** id = "addon-" + the first 5 bytes of the SHA-256 of the trimmed address. */
        fun addonId(s: String): String {
            val digest = MessageDigest.getInstance("SHA-256")
                .digest(s.trim().trimEnd('/').toByteArray(Charsets.UTF_8))
            // "%02x" formats a negative byte as unsigned, so each byte gives exactly two
            // characters: "addon-" plus 10 hex digits.
            return "addon-" + digest.take(5).joinToString(separator = "") { "%02x".format(it) }
        }
    }
}
