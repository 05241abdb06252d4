/*
 * Waits until owner is ready, then performs at most one PageInsertTask for owner's pending entry
 * on the session's dispatcher; owner.done is set at the end even when nothing was performed.
 */
package app.core

import kotlinx.coroutines.withContext

internal class RetryLoop(
    private val owner: Tracker
)  {

    suspend fun run()  {

        owner.awaitReady()

        owner.pendingEntry()
            ?.let { entry ->

                val key = entry.key
                val packed = entry.value.packed

                val session = owner.session
                    ?: return@let

                // Nothing is performed when the key is empty or the packed offset is unspecified.
                if (key.isNotEmpty()
                    && !OffsetUtil.isUnspecified(packed)
                ) {

                    withContext(session.dispatcher) {
                        session.perform(
                            PageInsertTask(1, packed, null, session, key)
                        )
                    }

                }

            }

        owner.done = true

    }

}
