package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** Collects [channel] into the collector passed to the block. */
public fun FlowEmitter(
    channel: ChannelFlow
): suspend (FlowCollector<Any?>) -> Unit = { collector ->
    channel.collectTo(collector)
}
