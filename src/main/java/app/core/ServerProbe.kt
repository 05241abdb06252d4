package app.core

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches a server's manifest and returns either a [Server] that can be queried,
 *  or the reason the server can't be used. */
suspend fun probeServer(
    client: OkHttpClient,
    base: HttpUrl,
    query: String,
    onFound: () -> Unit,
    onMissing: () -> Unit,
): Probed {

    val response = client.newCall(Request.Builder().url(base).header("Accept", "application/json").build())
        .await()
    // use closes the response on every path, including each early failure return.
    return response.use {
        if (!it.isSuccessful) return@use Probed.Failed(BadResponse(it.code))
        // A missing body and an unparseable manifest are both reported without a status code
        val server = it.body?.let { body -> ManifestParser.parseManifest(body.bytes()) }
            ?: return@use Probed.Failed(BadResponse(null))
        // Checked before resources, so a BitChord-only server is reported for that reason even
        // when it also lacks search.
        if (server.onlyForBitChord) return@use Probed.Failed(Unsupported(
         server.name + " answers only the BitChord app, which proves who it is with a key Android vouches for. AETHER can't, and doesn't pretend to."))

        if ("search" !in server.resources)
          return@use Probed.Failed(Unsupported(server.name + " can't search, so AETHER can't find songs on it."))

        // The query is trimmed here, so Server always receives it trimmed.
        Probed.Ready(Server(query.trim(), client, server, onFound, onMissing))
    }
}
