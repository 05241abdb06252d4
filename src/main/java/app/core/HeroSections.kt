package app.core

/** The hero artwork's fade-in once its image is loaded (DelayedHintTask). */
object HeroSections {
    val animationSpec = FloatTween(600, 0, CubicEasing.STANDARD)
}
