package app.core

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import coil3.ImageLoader
import coil3.fetch.Fetcher
import coil3.fetch.Options

/**
 * The image loader's fetcher factory for the artwork of local media: a content or file address of
 * an audio or video file goes to an [ArtworkLoader] (thumbnail, embedded picture or a frame, Ogg/Opus
 * cover). Other data is left to the loader's other fetchers.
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
        if (!mimeType.startsWith("video/") && !mimeType.startsWith("audio/")) return null
        // The address stands for the file name: the loader tells videos ("/video/", ".mp4") and
        // Ogg/Opus files by it.
        return ArtworkLoader(context, LocalArtworkRequest(uri.toString(), uri.toString()), SIZE_HINT)
    }

    private fun mimeTypeOf(uri: Uri): String? {
        if (uri.scheme == "content") {
            runCatching { context.contentResolver.getType(uri) }.getOrNull()?.let { return it.lowercase() }
        }
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    private companion object {
        /** The thumbnail size asked for first (the loader falls back to 256). */
        const val SIZE_HINT = 512
    }
}
