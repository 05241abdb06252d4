/*
 * Reads the current delay only when run, not when built, and passes it as a LongValue with the
 * gate to the block.
 */
package app.core

internal class DelayedCallCoroutine(
    private val block: suspend (MutexDensityGate, LongValue) -> Unit,
    private val track: MutexDensityGate,
    private val timing: androidx.compose.runtime.State<Long>,
    private val state: Byte
) {
    suspend fun run() {
        val delayMs = timing.value
        val value = LongValue(delayMs)
        block(track, value)
    }
}
