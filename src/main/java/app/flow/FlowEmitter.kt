package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** Collects [channelFlow] into the collector passed to the block. */
public fun FlowEmitter(
    channelFlow: ChannelFlow
): suspend (FlowCollector<Any?>) -> Unit = { collector ->
    channelFlow.collectTo(collector)
}
