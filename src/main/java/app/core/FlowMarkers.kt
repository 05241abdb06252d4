package app.core

/** Sentinels of the flow operators: [NONE] stands for "nothing emitted yet". */
object FlowMarkers {
    @JvmField val NONE: Any = Any()
}
