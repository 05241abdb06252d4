package app.core

/** The charts page (the link keyed "FEmusic_charts"), for the source's default country. */
object ChartsTarget : ChartDestination(null)
