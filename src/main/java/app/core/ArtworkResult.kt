package app.core

/** Artwork found by ArtworkLookupCache, with the source that supplied it. */
class ArtworkResult(val url: String, val source: AccountType)
