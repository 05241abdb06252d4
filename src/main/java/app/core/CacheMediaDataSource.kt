package app.core

import android.media.MediaDataSource
import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheDataSource.FLAG_BLOCK_ON_CACHE

/** A stream held whole in a media cache under [key] ([length] bytes), read at any position for decoding. */
class CacheMediaDataSource(private val cache: Cache, private val key: String, private val length: Long) : MediaDataSource() {
    private var source: CacheDataSource? = null
    private var at = -1L

    @Synchronized
    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        if (position >= length) return -1
        if (size == 0) return 0
        // Sequential reads continue the open read; any jump reopens at the new position.
        if (source == null || at != position) {
            source?.close()
            val reader = CacheDataSource(cache, null, FLAG_BLOCK_ON_CACHE)
            reader.open(DataSpec.Builder().setUri(Uri.parse("cache://$key")).setKey(key).setPosition(position).build())
            source = reader
            at = position
        }
        val read = source!!.read(buffer, offset, minOf(size.toLong(), length - position).toInt())
        if (read > 0) at += read
        return if (read <= 0) -1 else read
    }

    override fun getSize(): Long = length

    @Synchronized
    override fun close() {
        source?.close()
        source = null
    }
}
