/*
 * Packs a shifted offset into the shared state, then after a fixed pause resets the settings state
 * and starts two indicator jobs and a timer job in the caller's scope; the optional on-start job
 * runs alongside the pause.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedOffsetEffect(
  val state: OfflineStorageManager,
  val offset: Float,
  val onStart: PendingItem?,
  val compact: Boolean
) {
      /**
       * Packed x/y pair written by run; stays 0 until run is called.
       */
      var savedOffset = 0L

      suspend fun run(scope: CoroutineScope) {
        // Packed offset holds x in the high and y in the low 32 bits; x becomes half of itself plus the offset
        val x = Float.fromBits((state.packedOffset shr 32).toInt()) / 2.0f + offset
        val y = Float.fromBits((state.packedOffset and 0xffffffffL).toInt())
        // The y bits are masked before the OR so that a negative raw int does not sign-extend over
        // the x half.
        savedOffset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        state.pending.offset = savedOffset

        if (onStart != null) {
          scope.launch {
            runOnStart(onStart)
          }
        }

        delay(110L)

        state.settings.setState(0)

        scope.launch {
          runIndicator(state, 0)
        }

        scope.launch {
          runIndicator(state, 1)
        }

        scope.launch {
          runTimer(state, savedOffset, compact)
        }

        if (onStart != null) {
          state.showMessage("Kept on this phone")
        }
      }
}
