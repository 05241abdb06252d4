package app.core

import app.core.ScrollableHost as PlayerState

class PairEmitCoroutine(
    private val host: PlayerState,
    private val x: Float,
    private val y: Float,
) {

    suspend operator fun invoke() {
        // x in the high 32 bits, y in the low 32 bits
        val bits = ((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
        awaitDurationResult(host.scrollTarget, bits)
    }
}
