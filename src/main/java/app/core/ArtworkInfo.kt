package app.core

/** Artist artwork found on a store page: the portrait images, the logo, the logo's aspect ratio and the motion film. */
data class ArtworkInfo(
    val source: ArtworkSource,
    val logo: String?,
    val aspect: Float,
    val film: String? = null,
) : Source
