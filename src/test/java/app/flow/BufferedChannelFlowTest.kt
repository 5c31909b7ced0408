/*
 * Checks how each capacity and overflow code shapes delivery by sending 1 to 70 and logging sends
 * and arrivals in order. In every case, value 1 goes straight to the receiver that is already
 * waiting. The receiver's collector runs only when the producer suspends or ends.
 */
package app.flow

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BufferedChannelFlowTest {
    /** Sends 1..70 through the flow's channel; returns what arrived and how many sends came before the first arrival. */
    private fun run(capacity: Int, overflow: Int): Pair<List<Any?>, Int> = runBlocking {
        val events = mutableListOf<String>()
        val received = mutableListOf<Any?>()
        val source = object : ChannelFlow(EmptyCoroutineContext, capacity, overflow) {
            override suspend fun collectTo(collector: FlowCollector<Any?>) {
                for (i in 1..70) {
                    events += "send"
                    collector.emit(i)
                }
            }
        }
        BufferedChannelFlow(FlowCollector { events += "got"; received += it }, source).invoke(this)
        // indexOf gives the number of sends logged before the first arrival.
        received to events.indexOf("got")
    }

    @Test
    fun eachCapacityAndOverflowPicksItsChannel() {
        val all = (1..70).toList()
        // Value 1 goes to the receiver, 2 to 65 fill the 64 slots, and send 66 is logged before it
        // suspends.
        assertEquals(all to 66, run(-3, 1)) // optional: the default buffer of 64
        assertEquals(all to 66, run(-2, 1))
        // Values 2 to 70 each replace the single slot, which leaves 70.
        assertEquals(listOf(1, 70) to 70, run(-2, 2)) // one slot, oldest dropped
        assertEquals(listOf(1, 2) to 70, run(-2, 3)) // one slot, latest dropped
        assertEquals(listOf(1, 70) to 70, run(-1, 1)) // conflated
        // Send 2 finds no receiver and suspends, so only two sends come before the first arrival.
        assertEquals(all to 2, run(0, 1)) // rendezvous
        assertEquals(listOf(1, 2) to 70, run(0, 3))
        assertEquals(all to 70, run(Int.MAX_VALUE, 1)) // unlimited
        assertEquals(listOf(1, 70) to 70, run(1, 2)) // conflated
        assertEquals(listOf(1, 2, 3) to 70, run(2, 3))
    }

    @Test
    fun conflatedWithOtherOverflowIsRefused() {
        val error = assertThrows(IllegalArgumentException::class.java) { run(-1, 2) }
        // kotlinx refuses a conflated channel with any overflow other than suspend.
        assertEquals("CONFLATED capacity cannot be used with non-default onBufferOverflow", error.message)
    }
}
