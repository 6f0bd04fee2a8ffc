/*
 * Combines a coroutine scope with sending, and exposes the target channel.
 */
package app.channels

import kotlinx.coroutines.CoroutineScope

public interface ProducerScope<E> : CoroutineScope, SendChannel<E> {
    public val channel: SendChannel<E>
}
