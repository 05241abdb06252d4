package app.core

import kotlinx.coroutines.channels.Channel

// Stand-in for kotlinx.coroutines' BufferedChannel as its receiveCatching frame calls it: a kotlinx channel whose
// receiveCatching gives the element, or the close cause once the channel is closed and empty.
class BufferedChannel(capacity: Int) : Channel<Any?> by Channel(capacity) {
    companion object {
        @JvmStatic
        suspend fun receiveCatching(owner: BufferedChannel): Any? {
            val result = owner.receiveCatching()
            return if (result.isSuccess) result.getOrNull() else result.exceptionOrNull()
        }
    }
}
