package app.core

/**
 * A playable video stream: its address and the headers to fetch it with, its picture size, its
 * container and codecs, when its address expires (epoch ms), every height the video offers, and
 * the key its bytes are cached under (null: the address).
 */
data class ResolvedStream(
    @JvmField val url: String,
    @JvmField val headers: Map<String, String> = emptyMap(),
    val width: Int = 0,
    val height: Int = 0,
    val mimeType: String? = null,
    val codecs: String? = null,
    val expiresAt: Long? = null,
    val heights: List<Int> = emptyList(),
    @JvmField val cacheKey: String? = null,
)
