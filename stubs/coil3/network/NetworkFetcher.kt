// Stand-in for coil3's network fetcher (coil-network-core): a URL's response kept in the disk cache and handed on as an image source.
package coil3.network

import coil3.decode.ImageSource
import coil3.disk.DiskCache
import okio.Buffer
import okio.FileSystem

class NetworkHeaders(private val values: Map<String, String>) {
    operator fun get(name: String): String? = values.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value
    fun contentType(): String? = get("Content-Type")
}

class NetworkResponseBody(@JvmField val bytes: ByteArray)

class NetworkRequest(@JvmField val url: String)

class NetworkResponse(@JvmField val code: Int, @JvmField val headers: NetworkHeaders, @JvmField val body: NetworkResponseBody?)

class HttpException(@JvmField val response: NetworkResponse) : RuntimeException("HTTP ${response.code}")

class NetworkFetcher(@JvmField val url: String, private val diskCache: DiskCache?) {
    fun fileSystem(): FileSystem = FileSystem.SYSTEM

    /** Keeps a successful response's body under the URL; the old snapshot is closed. Null when nothing was kept. */
    fun writeToCache(snapshot: DiskCache.Snapshot?, cacheResponse: NetworkResponse?, response: NetworkResponse): DiskCache.Snapshot? {
        snapshot?.close()
        val cache = diskCache ?: return null
        val bytes = response.body?.bytes
        if (response.code !in 200..299 || bytes == null) return null
        cache.put(url, bytes)
        return cache.openSnapshot(url)
    }

    fun checkResponse(response: NetworkResponse) {
        if (response.code !in 200..299 && response.code != 304) throw HttpException(response)
    }

    /** The cache keeps no headers, so a cached entry has no response of its own. */
    fun toCacheResponse(snapshot: DiskCache.Snapshot): NetworkResponse? = null

    fun toImageData(snapshot: DiskCache.Snapshot): ImageSource =
        ImageSource(Buffer().apply { fileSystem().read(snapshot.data) { readAll(this@apply) } }, fileSystem(), null)

    companion object {
        /** The response's type unless it is a generic one; else the type the URL's extension names. */
        fun mimeTypeOf(url: String, contentType: String?): String? {
            val type = contentType?.substringBefore(';')?.trim()
            if (type != null && type.isNotEmpty() && type != "text/plain" && type != "application/octet-stream") return type
            val ext = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "").lowercase()
            return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
        }
    }
}
