/*
 * Runs the configHolder coroutine within 20000 ms, then sends ConfigLoadedEvent through the
 * holder's events; otherwise it throws RequestConfigTimeoutException.
 */
package app.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

class DelayedEmitter(
    private val configHolder: ConfigHolder,
    private val holder: PaymentHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        config()

    private suspend fun config() {
        // A null result from the block also reaches the throw, just as a timeout does.
        withTimeoutOrNull(20000L) {
            executeCoroutine(configHolder)
        }?.let {
            holder.events.send(ConfigLoadedEvent)
        } ?: throw RequestConfigTimeoutException
    }
}
