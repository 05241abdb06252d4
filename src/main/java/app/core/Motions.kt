package app.core

/** The animation specs TimestampUpdater's offset moves take. */
object Motions {
    /** Compose's default spring for an offset: no bounce, medium stiffness. */
    @JvmField
    val defaultSpec: Any = Easings.DEFAULT
}

/** Compose's spring(dampingRatio, stiffness) with its default visibility threshold. */
fun springSpec(dampingRatio: Float, stiffness: Float): Any = Easings.spring(dampingRatio, stiffness, null, 4)
