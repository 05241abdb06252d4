// Stand-in for androidx.compose.animation.core's AnimationSpec<Float> as Animatable2 runs it: where a value
// is after some play time, its velocity there, and when it has arrived.
package app.core

interface FloatSpec : AnimSpec {
    fun valueAt(playNanos: Long, start: Float, target: Float, startVelocity: Float): Float

    fun velocityAt(playNanos: Long, start: Float, target: Float, startVelocity: Float): Float

    fun isFinished(playNanos: Long, start: Float, target: Float, startVelocity: Float): Boolean
}
