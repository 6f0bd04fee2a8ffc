package app.channels

import java.util.concurrent.CancellationException
import kw.g_2

interface ReceiveChannel<E> {
    val isEmpty: Boolean

    suspend fun receive(): E

    val onReceiveResult: g_2<ChannelResult<E>>

    suspend fun receiveOrClosed(): ChannelResult<E>

    /**
     * Non-suspending; with a nullable E, a null result cannot distinguish empty from null.
     */
    fun poll(): E?

    operator fun iterator(): ChannelIterator<E>

    public fun cancel(cause: CancellationException? = null)
}
