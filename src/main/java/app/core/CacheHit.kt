package app.core

/** A song search that found the same song. */
data class CacheHit(@JvmField val track: CacheKey2)
