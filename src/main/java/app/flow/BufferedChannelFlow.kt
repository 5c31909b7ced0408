/*
 * Builds the block that runs a ChannelFlow's upstream in a producer coroutine and passes each
 * value it produces on to a collector. The flow's capacity and onBufferOverflow select the channel
 * implementation. A ProducerCoroutine started over that channel runs FlowConsumer, which collects
 * the flow into the producer scope. emitAll then drains the producer into the collector.
 */
package app.flow

import channel.ArrayChannel
import channel.BaseChannel
import channel.Channel
import channel.ConflatedChannel
import channel.LinkedChannel
import channel.ProducerCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.newCoroutineContext

/**
 * Runs [channelFlow] in a producer coroutine backed by a channel and emits
 * everything it produces to [collector].
 */
@OptIn(ExperimentalCoroutinesApi::class)
public fun BufferedChannelFlow(
    collector: FlowCollector<Any?>,
    channelFlow: ChannelFlow
): suspend CoroutineScope.() -> Unit = {
    var capacity = channelFlow.capacity
    if (capacity == -3) {
        // A capacity of -3 is treated exactly like -2, so it takes the -2 branch below.
        capacity = -2
    }
    val consumer = FlowConsumer(channelFlow)
    val overflow = channelFlow.onBufferOverflow
    // Picks the channel implementation from the capacity and the overflow setting (1 is the default).
    val channel: BaseChannel = when (capacity) {
        -2 -> {
            // The default overflow gets Channel.defaultCapacity slots, and any other overflow gets
            // one slot: capacity -2 with overflow 2 gives ArrayChannel(1, 2, null).
            val size = if (overflow == 1) Channel.defaultCapacity else 1
            ArrayChannel(size, overflow, null)
        }
        -1 -> {
            // require throws IllegalArgumentException when -1 is combined with any overflow other
            // than 1.
            require(overflow == 1) { "CONFLATED capacity cannot be used with non-default onBufferOverflow" }
            ConflatedChannel(null)
        }
        0 -> if (overflow == 1) LinkedChannel(null, 1) else ArrayChannel(1, overflow, null)
        Int.MAX_VALUE -> LinkedChannel(null, 0)
        else -> if (capacity == 1 && overflow == 2) ConflatedChannel(null) else ArrayChannel(capacity, overflow, null)
    }
    val producer = ProducerCoroutine(newCoroutineContext(channelFlow.context), channel)
    producer.start(3, producer, consumer)
    collector.emitAll(producer)
}
