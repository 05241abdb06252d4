/*
 * Opens the uri's file descriptor read-only once, at construction. Each read then goes through the
 * file channel at its own position, so reads never depend on a stream cursor.
 */
package app.core

import android.content.Context
import android.media.MediaDataSource
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.nio.ByteBuffer

/** A kept or local file (file: or content: uri) read at any position, for decoding. */
class UriMediaDataSource(context: Context, uri: Uri) : MediaDataSource() {
    /**
     * A resolver that gives no descriptor stops construction with a FileNotFoundException that
     * carries the uri's text.
     */
    private val descriptor: ParcelFileDescriptor =
        context.contentResolver.openFileDescriptor(uri, "r") ?: throw java.io.FileNotFoundException(uri.toString())
    private val input = FileInputStream(descriptor.fileDescriptor)

    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        // A zero-size request returns 0 without touching the channel.
        if (size == 0) return 0
        val read = input.channel.read(ByteBuffer.wrap(buffer, offset, size), position)
        // A channel read that gets no bytes (-1 at end of file, or 0) is reported as -1.
        return if (read <= 0) -1 else read
    }

    override fun getSize(): Long = input.channel.size()

    override fun close() {
        // The stream is closed before the descriptor it reads from.
        input.close()
        descriptor.close()
    }
}
