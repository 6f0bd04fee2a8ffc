/*
 * Exposes one key's elements, buffered in a channel, as a Flow that may be collected only once. A
 * producer pushes elements with send, while collect drains the channel into the collector until
 * the channel closes. However collection ends, onCancel receives this instance and the channel is
 * cancelled, so later sends fail the isOpen check.
 */
package flow.groupby

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GroupedFlowImpl<K, V>(
    override val key: K,
    private val channel: Channel<V>,
    private val onCancel: (GroupedFlowImpl<K, V>) -> Unit
) : GroupedFlow<K, V>, Flow<V> {

    private val collected = AtomicBoolean()

    fun closeChannel(cause: Throwable?) {
        channel.close(cause)
    }

    override suspend fun collect(collector: FlowCollector<V>) {
        // getAndSet rejects any second collect, even one started after the first has finished.
        if (collected.getAndSet(true)) {
            throw IllegalStateException("A GroupedFlow can be collected just once")
        }

        try {
            val channelIterator = channel.iterator()

            while (channelIterator.hasNext()) {
                collector.emit(channelIterator.next())
            }
        } catch (e: Throwable) {
            onCancel(this)
            // Other failures are wrapped so that cancel still gets a CancellationException, with
            // the original error kept as its cause.
            channel.cancel(e as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", e))
            throw e
        }

        onCancel(this)
        channel.cancel()
    }

    fun isOpen() =
        !channel.isClosedForSend && !channel.isClosedForReceive

    suspend fun send(element: V) {
        if (!isOpen()) {
            throw IllegalStateException("GroupedFlowImpl is already completed")
        }

        channel.send(element)
    }

    override fun toString(): String =
        super.toString() + "(key=" + key + ", channel=" + channel + ")"
}
