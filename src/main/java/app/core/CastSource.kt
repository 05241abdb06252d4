package app.core

import android.net.Uri

/** A single-file stream a cast receiver can load: its address, the headers to send, and its MIME type. */
data class CastSource(val uri: Uri, val headers: Map<String, String>, val mimeType: String)
