/*
 * Picks a result by index: 0 and 9 collect event flows, 6, 8 and 12 return the negated flag, and
 * any other index returns the flag itself.
 */
package app.core

class PermissionFlagCollector(
    private val index: Int,
    flip: Boolean
) {

    private var result = flip

    suspend fun collectFlag(): Any = when (index) {

        0 -> ShieldState.events.flow.collect(TelemetryCollector.SHIELD_TAMPER)

        9 -> {

            ChannelCollector(WidgetState.asks, false)
                .collectWith(TimestampUpdater(2, null))

            Unit
        }

        6, 8, 12 ->
            !result

        else ->
            result
    }
}
