package app.core

/** The scales a scale animation runs between (ScaleAnimationJob heads for one of them). */
class ScaleSource(@JvmField val startScale: Float, @JvmField val endScale: Float) {
    /** The scale a layer reads on each update (TaggedFunction3 kind 25 sets its scaleX from it). */
    @JvmField var source: java.util.function.Supplier<*>? = null
}
