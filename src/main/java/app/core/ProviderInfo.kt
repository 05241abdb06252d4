package app.core

/** A lyrics provider's display name and the address of its source, shown with the lyrics it finds. */
data class ProviderInfo(val name: String, val source: String)
