package app.core

/** A section of a browse page as the app asks for its full list: the section's title and the page it is on. */
data class BrowseSection(@JvmField val title: String, @JvmField val endpoint: Destination2)
