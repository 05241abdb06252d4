package app.core

/**
 * The two animations a ToneFadeJob runs: fadeIn, a level that rises to 1, and fadeOut, an offset that slides
 * back to zero (a pressed surface's press amount and tilt: PressTiltState).
 */
open class ToneFadeHost(
    @JvmField val fadeIn: Animatable2,
    @JvmField val fadeOut: OffsetAnimatable,
)
