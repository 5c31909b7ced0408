package app.flow

import channel.ProducerScope

/** Collects [channel] into the producer scope the block runs in. */
public fun FlowConsumer(
    channel: ChannelFlow
): suspend ProducerScope.() -> Unit = {
    channel.collectTo(SendingCollector(this))
}
