package app.core

/** The now-playing screen's wide layout: where its artwork, videos, header and controls sit (dp bounds in the screen). */
data class ThemeColors(
    @JvmField val artworkBounds: Bounds,
    @JvmField val videoBounds: Bounds,
    @JvmField val headerBounds: Bounds,
    @JvmField val controlsBounds: Bounds,
)
