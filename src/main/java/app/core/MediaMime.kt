package app.core

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.util.Locale

/** Works out a media file's MIME type. */
object MediaMime {
    /** From the content resolver for content URIs, else from the file name; "audio/mp4" when neither says. */
    @JvmStatic
    fun of(context: Context, uri: Uri): String {
        if (uri.scheme == "content") {
            context.contentResolver.getType(uri)?.takeIf { it.contains('/') }?.let { return it }
        }
        return fromName(uri.lastPathSegment) ?: "audio/mp4"
    }

    /** From a file name's extension; null when there is none or it isn't known. */
    @JvmStatic
    fun fromName(name: String?): String? {
        val extension = name?.substringAfterLast('.', "")?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() } ?: return null
        return when (extension) {
            "m4a", "mp4", "aac" -> "audio/mp4"
            "mp3" -> "audio/mpeg"
            "webm" -> "audio/webm"
            "opus", "ogg", "oga" -> "audio/ogg"
            "flac" -> "audio/flac"
            "wav" -> "audio/wav"
            else -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
    }
}
