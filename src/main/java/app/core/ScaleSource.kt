package app.core

/** The scales a scale animation runs between (ScaleAnimationJob heads for one of them). */
class ScaleSource(@JvmField val startScale: Float, @JvmField val endScale: Float)
