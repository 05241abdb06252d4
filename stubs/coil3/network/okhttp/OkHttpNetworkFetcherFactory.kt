// Stand-in for coil3.network.okhttp.OkHttpNetworkFetcherFactory: fetches http(s) image addresses with OkHttp.
package coil3.network.okhttp

import coil3.ImageLoader
import coil3.fetch.BytesFetchResult
import coil3.fetch.Fetcher
import coil3.fetch.Options
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Request

/**
 * Handles only http(s) strings with one blocking OkHttp call on Dispatchers.IO, and returns the
 * whole body as cacheable bytes.
 */
class OkHttpNetworkFetcherFactory(private val callFactory: () -> Call.Factory) : Fetcher.Factory<Any> {
    override fun create(data: Any, options: Options, imageLoader: ImageLoader): Fetcher? {
        val url = data.toString()
        if (!url.startsWith("http://") && !url.startsWith("https://")) return null
        return object : Fetcher {
            override suspend fun fetch() = withContext(Dispatchers.IO) {
                callFactory().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}: $url")
                    BytesFetchResult(response.body!!.bytes(), true)
                }
            }
        }
    }
}
