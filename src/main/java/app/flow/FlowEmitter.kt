package app.flow

import collector.Collector

/** Collects [channel] into the collector passed to the block. */
public fun FlowEmitter(
    channel: ChannelFlow
): suspend (Collector) -> Unit = { collector ->
    channel.collectTo(collector)
}
