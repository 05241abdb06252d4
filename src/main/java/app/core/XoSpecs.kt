package app.core

/** The motion specs the animated rows run with; the default is a slightly bouncy spatial spring. */
object XoSpecs {
    @JvmField
    val motionSpecDefault: AnimSpec = CoroutineContextHolder(dampingRatio = 0.9f, stiffness = 700f)
}
