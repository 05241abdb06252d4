// Stand-in names for coil3's network fetch pieces as ImportTask's kind 3 (the fetcher's response step) calls them.
package app.core

import coil3.network.NetworkResponseBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Buffer

typealias CacheSnapshot = coil3.disk.DiskCache.Snapshot
typealias HttpResponse = coil3.network.NetworkResponse
typealias HttpRequest = coil3.network.NetworkRequest
typealias FetchedSource = coil3.fetch.SourceFetchResult
typealias BufferImageData = coil3.decode.ImageSource
typealias LoadSource = coil3.decode.DataSource

/** A response body read whole. */
suspend fun readBuffer(body: NetworkResponseBody): Buffer = withContext(Dispatchers.IO) { Buffer().write(body.bytes) }
