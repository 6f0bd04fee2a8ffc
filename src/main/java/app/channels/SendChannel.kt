/*
 * Declares the send side: suspending send, non-suspending offer with a result, close handlers, and
 * closing.
 */
package app.channels

import kotlinx.coroutines.channels.ChannelResult

interface SendChannel<E> {
    val isClosedForSend: Boolean
    suspend fun send(element: E)
    fun offer(element: E): ChannelResult<Unit>
    fun invokeOnClose(handler: (Throwable?) -> Unit)
    fun close(cause: Throwable? = null): Boolean
}
