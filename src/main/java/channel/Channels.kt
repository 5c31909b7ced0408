/*
 * Maps the plain integer settings of the flow code onto kotlinx channels. Overflow codes 1 to 3
 * index BufferOverflow in declaration order, so any other code throws. ProducerCoroutine runs a
 * producer block over the chosen channel and closes the channel when the block ends.
 */
package channel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel as KChannel

/** Channel sizes. */
object Channel {
    /** The buffer a flow gets when it asks for the default one (kotlinx's default, 64). */
    val defaultCapacity: Int = System.getProperty("kotlinx.coroutines.channels.defaultBuffer")?.toInt() ?: 64
}

/** A channel of any values; the subclasses choose its capacity and overflow. */
open class BaseChannel(val channel: KChannel<Any?>)

/** [capacity] slots; [overflow]: 1 suspends the sender, 2 drops the oldest, 3 drops the latest. */
class ArrayChannel(capacity: Int, overflow: Int, onUndeliveredElement: ((Any?) -> Unit)?) :
    BaseChannel(KChannel(capacity, BufferOverflow.values()[overflow - 1], onUndeliveredElement))

/** Keeps only the latest value. */
class ConflatedChannel(onUndeliveredElement: ((Any?) -> Unit)?) :
    BaseChannel(KChannel(KChannel.CONFLATED, onUndeliveredElement = onUndeliveredElement))

/** A rendezvous channel when [rendezvous] is 1, else an unlimited one. */
class LinkedChannel(onUndeliveredElement: ((Any?) -> Unit)?, rendezvous: Int) :
    BaseChannel(KChannel(if (rendezvous == 1) KChannel.RENDEZVOUS else KChannel.UNLIMITED, onUndeliveredElement = onUndeliveredElement))

/** A coroutine that runs a producer block and hands what it sends to its receivers through [base]. */
class ProducerCoroutine(override val coroutineContext: CoroutineContext, base: BaseChannel) :
    ProducerScope<Any?>, KChannel<Any?> by base.channel {
    /**
     * The producer's channel is the coroutine itself, so sends from the block go through the
     * delegated base channel.
     */
    override val channel: KChannel<Any?> get() = this

    /** Starts [block] on [receiver] in [start] mode (1 default, 2 lazy, 3 atomic, 4 undispatched); the channel closes when it ends. */
    fun start(start: Int, receiver: ProducerScope<Any?>, block: suspend ProducerScope<Any?>.() -> Unit) {
        // The start code indexes CoroutineStart in declaration order: 1 is DEFAULT and 4 is
        // UNDISPATCHED. A code outside 1..4 throws ArrayIndexOutOfBoundsException before anything
        // launches.
        CoroutineScope(coroutineContext).launch(start = CoroutineStart.values()[start - 1]) {
            try {
                receiver.block()
                // A normal end closes the channel, so receivers finish once they have drained what
                // was sent.
                close()
            } catch (e: Throwable) {
                // Any throwable, cancellation included, closes the channel with that cause, which
                // receivers meet after the buffered values.
                close(e)
            }
        }
    }
}
