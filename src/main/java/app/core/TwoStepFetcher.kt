/*
 * Splits a fling velocity over three passes: the dispatcher's preFling, the source's own fling of
 * what is left, and the dispatcher's postFling, which is given the remainder together with what
 * the own pass returned.
 */
package app.core

class TwoStepFetcher(private val source: ArtistViewModel) {
    // Pre-pass, own pass, post-pass; the result is what none of them used up.
    suspend operator fun invoke(query: DurationValue): DurationValue {
        val rideUuid = query.packedValue
        val encX = source.dispatcher.preFling(rideUuid)
        val remaining = DurationValue.minus(rideUuid, encX.packedValue)
        val resP = source.fling(remaining)
        val farePrev = resP
        val encY = source.dispatcher.postFling(
            DurationValue.minus(remaining, farePrev.packedValue),
            farePrev.packedValue
        )
        // The result subtracts from the query only what postFling did not account for.
        return DurationValue(
            DurationValue.minus(rideUuid, DurationValue.minus(farePrev.packedValue, encY.packedValue))
        )
    }
}
