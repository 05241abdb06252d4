package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The lifecycle observer of SuspendLambda3 kinds 18 and 19 (kind 0 and 1 here, the same work): while its owner is
 * started it collects source and hands each value to action; the running collection is kept in job, where the
 * effect's DisposeHandle cancels it.
 */
class LifecycleCollector(
    private val source: Flow<*>,
    private val job: Holder,
    private val action: Function1<Any?, *>,
    @JvmField val kind: Byte,
) : LifecycleBase.Observer {
    override fun onStateChanged(stage: LifecycleStage) {
        if (stage >= LifecycleStage.STARTED) {
            if (job.value == null) {
                job.value = MainScope().launch(Dispatchers.Main.immediate) { source.collect { action(it) } }
            }
        } else {
            (job.value as Job?)?.cancel()
            job.value = null
        }
    }
}
