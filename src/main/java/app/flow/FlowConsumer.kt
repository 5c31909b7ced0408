package app.flow

import kotlinx.coroutines.channels.ProducerScope

/** Collects [channelFlow] into the producer scope the block runs in. */
public fun FlowConsumer(
    channelFlow: ChannelFlow
): suspend ProducerScope<Any?>.() -> Unit = {
    channelFlow.collectTo(SendingCollector(this))
}
