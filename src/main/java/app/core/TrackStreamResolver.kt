package app.core

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import java.io.IOException
import kotlinx.coroutines.runBlocking

/**
 * The player's stream resolver: turns a queued track's address (aether://track/<id>, as
 * Track.toMediaItem sets it) into the stream the environment finds for it, with that stream's
 * request headers. Other addresses pass through unchanged. It runs on the loader's thread, so the
 * lookup is awaited there.
 */
class TrackStreamResolver(private val env: AetherEnv, private val purpose: FetchMode) : ResolvingDataSource.Resolver {

    @Throws(IOException::class)
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        val uri = dataSpec.uri
        if (uri.scheme != "aether" || uri.authority != "track") return dataSpec
        val id = uri.lastPathSegment ?: throw IOException("No track id in $uri")
        val found = runBlocking { env.stream(TrackId(id), purpose, null) }
        val stream = (found as? FoundStream)?.source ?: throw IOException("No stream found for $id")
        val headers = HashMap(dataSpec.httpRequestHeaders)
        headers.putAll(stream.headers)
        return dataSpec.buildUpon()
            .setUri(Uri.parse(stream.url))
            .setHttpRequestHeaders(headers)
            .build()
    }
}
