// Stand-in for a kotlinx.coroutines buffered channel under the name the files use (the kotlinx Channel does
// the work); Java callers send without suspending through trySend, which tells whether the value was taken.
package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

class Channel2 private constructor(private val channel: Channel<Any?>) : Channel<Any?> by channel {
    constructor(capacity: Int, onBufferOverflow: BufferOverflow) : this(Channel(capacity, onBufferOverflow))

    @JvmName("trySend")
    fun sendNow(element: Any?): Boolean = channel.trySend(element).isSuccess
}
