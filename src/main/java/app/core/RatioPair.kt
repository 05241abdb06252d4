/*
 * Pairs two ratio sources. bind awaits the primary's collect before starting the fallback's, and
 * resolveRatio reads their current values, so primary 1.5 with fallback 0.4 gives 0.4.
 */
package app.core

class RatioPair(val primary: RatioSource, val fallback: RatioSource) {

      suspend fun bind() {
        primary.collect()
        fallback.collect()
      }

      // First value within 0..1 wins, otherwise full ratio
      fun resolveRatio(): Double {
        val primaryVal = primary.value()?.toDouble()
        if (primaryVal != null && primaryVal in 0.0..1.0) {
          return primaryVal
        }

        val fallbackVal = fallback.value()?.toDouble()
        if (fallbackVal != null && fallbackVal in 0.0..1.0) {
          return fallbackVal
        }

        return 1.0
      }
}
