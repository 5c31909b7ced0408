package support

import collector.Collector
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow

/** Emits every element of [channel] to [collector]; with [consume] the channel is cancelled afterwards. */
suspend fun emitAll(collector: Collector, channel: ReceiveChannel<Any?>, consume: Boolean) {
    if (consume) collector.emitAll(channel) else collector.emitAll(channel.receiveAsFlow())
}
