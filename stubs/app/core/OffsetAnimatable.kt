// Stand-in for androidx.compose.animation.core.Animatable over an Offset (Animatable<Offset, AnimationVector2D>):
// x and y run as two float animations (Animatable2) on the same spec, side by side.
package app.core

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class OffsetAnimatable(initialValue: Offset) {
    @JvmField
    val x = Animatable2(initialValue.x)

    @JvmField
    val y = Animatable2(initialValue.y)

    val value: Offset
        get() = Offset(x.value, y.value)

    /** Runs the offset to targetValue with animationSpec; returns once both axes have arrived. */
    suspend fun animateTo(targetValue: Offset, animationSpec: Any? = null) {
        coroutineScope {
            launch { x.animateTo(targetValue.x, animationSpec) }
            y.animateTo(targetValue.y, animationSpec)
        }
    }

    /** The value as a packed pair (x high, y low), as StatsCollector kind 8 reads a size from it. */
    fun currentValue(): Any = PackedSize(value.packedValue)

    /** Sets the value to a packed pair at once, stopping any animation (StatsCollector kind 8). */
    suspend fun update(value: Any?) {
        val packed = (value as PackedSize).packedValue
        x.snapTo(Float.fromBits((packed shr 32).toInt()))
        y.snapTo(Float.fromBits(packed.toInt()))
    }
}
