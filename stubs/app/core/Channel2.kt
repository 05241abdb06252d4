// Stand-in for a kotlinx.coroutines buffered channel under the name the files use (the kotlinx Channel does
// the work); Java callers send without suspending through trySend, which tells whether the value was taken.
package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.atomic.AtomicInteger

class Channel2 private constructor(private val channel: Channel<Any?>) : Channel<Any?> by channel {
    constructor(capacity: Int, onBufferOverflow: BufferOverflow) : this(Channel(capacity, onBufferOverflow))

    /** How many values have gone in, as the publisher's counting step (CastStagePublisher kind 1) reads the size. */
    private val sent = AtomicInteger()

    /** Where that step posts its ItemChange. */
    val events = MutableSharedFlow<Any?>(extraBufferCapacity = 64)

    @JvmName("trySend")
    fun sendNow(element: Any?): Boolean = channel.trySend(element).isSuccess.also { if (it) sent.incrementAndGet() }

    fun sizeSource(): SizeSource = SizeSource { sent.get() }

    fun interface SizeSource {
        suspend fun fetchCount(): Int
    }
}
