// Stand-in for kotlinx.coroutines' ChannelAsFlow (internal: receiveAsFlow / consumeAsFlow) under the name the files give it.
package app.core

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** The channel's elements as a flow; with consume, the channel is cancelled when the collection ends. */
class ChannelCollector<T>(private val channel: ReceiveChannel<T>, private val consume: Boolean) {
    suspend fun collectWith(collector: FlowCollector<T>) {
        (if (consume) channel.consumeAsFlow() else channel.receiveAsFlow()).collect(collector)
    }
}
