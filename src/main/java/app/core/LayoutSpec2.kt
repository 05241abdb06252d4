package app.core

/**
 * The now-playing screen's compact layout: where its artwork, videos, header and track details sit (dp bounds), and
 * the height and text colour of its artwork layers' rows.
 */
data class LayoutSpec2(
    @JvmField val artworkBounds: Bounds,
    @JvmField val videoBounds: Bounds,
    @JvmField val headerBounds: Bounds,
    @JvmField val detailsBounds: Bounds,
    @JvmField val queueRowHeight: Float,
    @JvmField val queueTextColor: Long,
)
