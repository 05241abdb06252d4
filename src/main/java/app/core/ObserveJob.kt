/*
 * Holds a scope, a MutexDensityGate and four callbacks given at construction, so observe needs
 * only the CollectScope input; observe passes all of them unchanged to MixerStatus.observe and
 * suspends until that call returns.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class ObserveJob(
    private val scope: CoroutineScope,
    private val repository: MutexDensityGate,
    private val onFound: (TrackRegistry) -> Unit,
    private val onMissing: (TrackRegistry) -> Unit,
    private val transform: suspend MutexDensityGate.(TrackRegistry) -> Unit,
    private val onDone: (TrackRegistry) -> Unit
)  {

    suspend fun observe(input: CollectScope)  {

        MixerStatus.observe(
            source = input,
            scope = scope,
            repository = repository,
            onFound = onFound,
            onMissing = onMissing,
            transform = transform,
            onDone = onDone
        )

    }

}
