package app.core

/**
 * One card of the listening story's arc grid (ListeningStoryLambda makes four; ReelCounterUi.arcItemCard shows
 * them): the percent the arc and the rolling counter show, the label drawn on the arc, the title line under it
 * (the figure in words) and the subtitle (what the percent measures).
 */
data class ArcItemData(
    @JvmField val value: Int,
    @JvmField val label: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
)
