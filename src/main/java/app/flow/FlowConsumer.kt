package app.flow

import kotlinx.coroutines.channels.ProducerScope

/** Collects [channel] into the producer scope the block runs in. */
public fun FlowConsumer(
    channel: ChannelFlow
): suspend ProducerScope<Any?>.() -> Unit = {
    channel.collectTo(SendingCollector(this))
}
