// Stand-in for coil3's image source, its metadata and decode options as the platform decoder factory (BitmapDecoderSource) reads them, and the decoder it makes.
package app.core

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Callable

/** Fetched image bytes: the file system they are on, their file, and where they came from (FileSystemHandle is coil's file source). */
interface ImageSourceHandle : AutoCloseable {
    val fileSystem: FileStore

    /** file(): the bytes' file; a closed source throws. */
    fun getPath(): PathRef

    /** fileOrNull(). */
    fun filePath(): PathRef? = getPath()

    fun metadata(): SourceMetadata?

    /** source(): the bytes, read through a reader opened once. */
    fun getOrCreateSink(): aa0
}

/** A file path (okio's Path). */
interface PathRef {
    fun toFile(): File
}

/** Where an image source's bytes came from. */
interface SourceMetadata

class AssetMetadata(@JvmField val fileName: String) : SourceMetadata

class ContentMetadata(@JvmField val descriptor: AssetFileDescriptor) : SourceMetadata

class BufferMetadata(@JvmField val buffer: ByteBuffer) : SourceMetadata

/** Hands the decoder an opened file descriptor (kind 10). */
class DescriptorSupplier(private val descriptor: AssetFileDescriptor, private val kind: Byte) : Callable<AssetFileDescriptor> {
    override fun call(): AssetFileDescriptor = descriptor
}

object DiskFileSystem {
    /** The device's own file system. */
    @JvmField
    val DEFAULT: FileStore = CacheDefaults.fileSystem
}

/** A decode's options: its context and the bitmap config asked for. */
class ImageRequestOptions(@JvmField val context: Context, @JvmField val bitmapConfig: Bitmap.Config)

object ImageOptions {
    @JvmStatic
    fun configOf(options: ImageRequestOptions): Bitmap.Config = options.bitmapConfig
}

/** One decode of the platform decoder (coil's StaticImageDecoder): its ImageDecoder source, the image source, the options and the decode permits. */
class DecodeJob(val source: ImageDecoder.Source, val handle: ImageSourceHandle, val options: ImageRequestOptions, val permits: SessionOwner)
