package app.core

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

/**
 * Reads a DataSpec from [upstream] in ranges of at most [chunkBytes], opening the next range when one
 * runs out, so no single request asks a server for more than a chunk. With an unknown total length the
 * stream ends at the first range that comes back shorter than asked.
 */
class ChunkedDataSource(private val upstream: DataSource, private val chunkBytes: Long) : DataSource {
    private var spec: DataSpec? = null
    private var position = 0L
    private var remaining = -1L
    private var chunkAsked = 0L
    private var chunkRead = 0L
    private var opened = false
    private var ended = false

    override fun open(dataSpec: DataSpec): Long {
        spec = dataSpec
        position = dataSpec.position
        remaining = dataSpec.length
        ended = false
        openChunk()
        return dataSpec.length
    }

    private fun openChunk() {
        val current = spec ?: return
        chunkAsked = if (remaining == -1L) chunkBytes else minOf(chunkBytes, remaining)
        upstream.open(current.subrange(position - current.position, chunkAsked))
        opened = true
        chunkRead = 0L
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        while (true) {
            if (ended || remaining == 0L) return -1
            val read = upstream.read(buffer, offset, length)
            if (read != -1) {
                position += read
                chunkRead += read
                if (remaining != -1L) remaining -= read
                return read
            }
            upstream.close()
            opened = false
            // A range that came back short is the end of the stream.
            if (chunkRead < chunkAsked) {
                ended = true
                return -1
            }
            if (remaining == 0L) return -1
            openChunk()
        }
    }

    override fun getUri(): Uri? = if (opened) upstream.uri else spec?.uri

    override fun addTransferListener(transferListener: TransferListener) {
        upstream.addTransferListener(transferListener)
    }

    override fun close() {
        if (opened) {
            opened = false
            upstream.close()
        }
    }
}
