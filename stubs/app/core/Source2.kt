// Stand-in for Compose's clickable node (AbstractClickableNode) under the name the press jobs take it by: the
// interaction source its presses, releases and cancels are reported to (fetcher; null when it has none), the key
// presses in progress (activeItems) and the pointer press in progress (lastItem), and the focus hooks: activate
// when it gains focus, deactivate once it lost it. It draws no indication, so the hooks have nothing to start.
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

open class Source2 {
    @JvmField var fetcher: Fetcher? = null
    @JvmField val activeItems = LongSlots()
    @JvmField var lastItem: LongValue? = null
    private val scope = CoroutineScope(MainContext.INSTANCE.immediate + Job())

    /** The scope the node's own coroutines run in. */
    fun scope(): CoroutineScope = scope

    open fun activate() {}

    open fun deactivate() {}
}
