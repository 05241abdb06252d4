/*
 * When enabled, waits 110 ms per stage (stage 3: 330 ms), then sets target true.
 */
package app.core

import kotlinx.coroutines.delay

class DelayedFlagSetter(
    private val enabled: Boolean,
    private val stage: Int,
    private val target: SettableValue
) {
    suspend fun run() {
        if (enabled) {
            delay(stage * 110L)
            target.setValue(true)
        }
    }
}
