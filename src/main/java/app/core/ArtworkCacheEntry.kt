package app.core

/** One ArtworkLookupCache entry: the result (null for a miss), whether an album name was known, and when it was stored. */
class ArtworkCacheEntry(val artwork: ArtworkResult?, val flagged: Boolean, val storedAt: Long)
