package app.core

import kotlinx.coroutines.flow.first

/**
 * Kind 2: a kept song's item on the main screen (OfflineStorageManager.reconcile launches it for each new
 * item): it rises in, waits until the song is kept, stays a moment and ends, so the manager drops it. Kinds 0 and 1,
 * a keep's indicator (PulseAnimator's, tracking an anchor or not), run the same way.
 */
class StorageTask(private val item: KeepItem, completion: Any?, private val kind: Byte) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        check(kind.toInt() in 0..2) { "no storage task of kind $kind" }
        item.rise.animateTo(1f)
        item.kept.first { it == true }
        kotlinx.coroutines.delay(600L)
        item.finished.value = true
        return Unit
    }
}
