// Stand-in for androidx.compose.animation.core.AnimationVector1D: the one-component vector a Float animates as.
package androidx.compose.animation.core

import app.core.AnimationVectorBase

/**
 * One Float; other indexes read 0 and drop writes.
 */
class AnimationVector1D(var value: Float) : AnimationVectorBase() {
    override fun get(index: Int): Float = if (index == 0) value else 0f

    override fun size(): Int = 1

    override fun newZero(): AnimationVectorBase = AnimationVector1D(0f)

    override fun reset() {
        value = 0f
    }

    override fun set(index: Int, value: Float) {
        if (index == 0) this.value = value
    }
}
