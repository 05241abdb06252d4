package app.core

/** A ratio that is collected before it is read (RatioPair takes the first within 0..1 of two). */
interface RatioSource {
    suspend fun collect()

    fun value(): Number?

    /** Whether this source turns the feature on or off outright; null when it says nothing. */
    fun resolveOverride(): Boolean?
}
