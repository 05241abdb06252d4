package app.core

/**
 * The format of a copy being carried in, as reported to controllers under "aether.carried". The
 * player screens read the rate, depth and kbps as sampleRate, bitDepth and bitrate.
 */
data class CarriedFormat(
    @JvmField val codec: String?,
    @JvmField val rate: Int?,
    @JvmField val channels: Int?,
    @JvmField val depth: Int?,
    @JvmField val kbps: Int?,
    @JvmField val lossless: Boolean,
) {
    @JvmField val sampleRate: Int? = rate
    @JvmField val bitDepth: Int? = depth
    @JvmField val bitrate: Int? = kbps
}
