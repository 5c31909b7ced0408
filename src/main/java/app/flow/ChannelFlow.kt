/*
 * Defines the producer side of a channel-backed flow. A subclass says what to produce, and the
 * three fields carry the context and channel settings to whatever runs it.
 */
package app.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow whose values are produced in [context] and handed on through a channel of [capacity]
 * (-3 optional, -2 buffered, -1 conflated, 0 rendezvous, Int.MAX_VALUE unlimited) with
 * [onBufferOverflow] (1 suspend, 2 drop oldest, 3 drop latest); see [BufferedChannelFlow].
 */
abstract class ChannelFlow(val context: CoroutineContext, val capacity: Int, val onBufferOverflow: Int) {
    /** Produces this flow's values into [collector]. */
    abstract suspend fun collectTo(collector: FlowCollector<Any?>)
}

/** Sends each emitted value to [channel]. */
class SendingCollector(private val channel: SendChannel<Any?>) : FlowCollector<Any?> {
    /**
     * Under the suspend policy this suspends while the channel is full, which is how a slow
     * collector holds back the producer.
     */
    override suspend fun emit(value: Any?) = channel.send(value)
}
