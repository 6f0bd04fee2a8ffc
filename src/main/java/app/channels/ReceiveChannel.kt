/*
 * Declares the receive side of a channel: suspending and select-based receiving, a non-suspending
 * poll, iteration, and cancellation with an optional cause.
 */
package app.channels

import java.util.concurrent.CancellationException
import kotlinx.coroutines.selects.SelectClause1

interface ReceiveChannel<E> {
    val isEmpty: Boolean

    suspend fun receive(): E

    val onReceiveResult: SelectClause1<ChannelResult<E>>

    suspend fun receiveOrClosed(): ChannelResult<E>

    fun poll(): E?

    operator fun iterator(): ChannelIterator<E>

    public fun cancel(cause: CancellationException? = null)
}
