package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector SyncSuspendLambda kind 1 hands the kept tracks to (its kind 6): each new value of the
 * download manager's repository publishes the download states again, so kept tracks show as kept.
 */
class FlowSink(private val target: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (target as TrackDownloadManager).publishState()
    }
}
