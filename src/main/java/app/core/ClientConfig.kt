package app.core

/**
 * One InnerTube client identity: its name and numeric id, version, user agent, and the extra
 * context fields it sends.
 */
data class ClientConfig(
    @JvmField val name: String,
    @JvmField val id: Int,
    @JvmField val version: String,
    @JvmField val userAgent: String,
    @JvmField val extras: Map<String, Any>,
)
