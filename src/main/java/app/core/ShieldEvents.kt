package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** The shield's alerts as they are raised (ShieldState.events); PermissionFlagCollector's kind 0 reports each. */
class ShieldEvents {
    @JvmField
    val flow = MutableSharedFlow<String>(extraBufferCapacity = 8)
}
