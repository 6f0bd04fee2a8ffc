/*
 * A coroutine that produces into a channel it holds: normal completion closes the channel without
 * a cause, and failure closes it with the exception.
 */
package app.channels

import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

private class ProducerCoroutine<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>
) : AbstractChannelCoroutine<E>(parentContext, channel, initParentJob = true, active = true), ProducerScope<E> {
    override fun handleException(cause: Throwable, handled: Boolean) {
        // The failure reaches handleCoroutineException only when close returns false and the
        // exception was not already handled.
        if (!_channel.close(cause) && !handled)
            handleCoroutineException(context, cause)
    }

    override fun onCompleted(value: Unit) {
        _channel.close()
    }

    override val isActive: Boolean
        get() = super.isActive
}
