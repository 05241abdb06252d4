package app.core

/**
 * A playable audio stream: its address, the headers to send, and what is known of its format.
 */
data class AudioStream(
    @JvmField val url: String,
    @JvmField val headers: Map<String, String>,
    @JvmField val mimeType: String,
    @JvmField val codecs: String?,
    @JvmField val bitrateKbps: Int?,
    @JvmField val sampleRate: Int?,
    @JvmField val contentLength: Long?,
    @JvmField val expiresAtMs: Long?,
    @JvmField val cacheKey: String,
)
