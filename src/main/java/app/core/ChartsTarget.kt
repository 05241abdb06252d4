package app.core

/** The charts page (the link keyed "FEmusic_charts"). */
object ChartsTarget : KeyedEntity {
    override fun getKey(): String = "charts"
}
