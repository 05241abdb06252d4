package app.core

/** Asks the music API for one section of a browse page: the section's title and the page's destination. */
data class ApiBrowseSection(@JvmField val title: String, @JvmField val endpoint: Destination)
