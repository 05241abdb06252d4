package app.core

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import coil3.ImageLoader
import coil3.asImage
import coil3.fetch.BytesFetchResult
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.ImageFetchResult
import coil3.fetch.Options

/**
 * The image loader's fetcher for the artwork of local media: for a content or file address of an
 * audio file it gives the picture embedded in the file, for a video a frame one second in. Other
 * data, and files without a picture, are left to the loader's other fetchers.
 */
class ArtworkFetcherFactory(private val context: Context) : Fetcher.Factory<Any> {
    override fun create(data: Any, options: Options, imageLoader: ImageLoader): Fetcher? {
        val uri = when (data) {
            is Uri -> data
            is String -> Uri.parse(data)
            else -> return null
        }
        if (uri.scheme != "content" && uri.scheme != "file") return null
        val mimeType = mimeTypeOf(uri) ?: return null
        val video = mimeType.startsWith("video/")
        if (!video && !mimeType.startsWith("audio/")) return null
        return object : Fetcher {
            override suspend fun fetch(): FetchResult? {
                val retriever = MediaMetadataRetriever()
                return try {
                    retriever.setDataSource(context, uri)
                    if (video) {
                        // OPTION_CLOSEST_SYNC: the key frame nearest one second in.
                        val frame = retriever.getFrameAtTime(1_000_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                            ?: retriever.frameAtTime
                        frame?.let { ImageFetchResult(it.asImage()) }
                    } else {
                        retriever.embeddedPicture?.takeIf { it.isNotEmpty() }?.let { BytesFetchResult(it, false) }
                    }
                } catch (e: Exception) {
                    null
                } finally {
                    retriever.release()
                }
            }
        }
    }

    private fun mimeTypeOf(uri: Uri): String? {
        if (uri.scheme == "content") {
            runCatching { context.contentResolver.getType(uri) }.getOrNull()?.let { return it.lowercase() }
        }
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
}
