package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What StatsCollector kind 9 starts a [WatchAction] on: the scope it runs in and the flag that is up
 * while one runs, so a second is not started (nothing creates that kind yet).
 */
class Watcher(@JvmField val scope: CoroutineScope) {
    @JvmField
    val flag = Flag()

    class Flag {
        @JvmField
        val active = MutableStateFlow(false)
    }
}
