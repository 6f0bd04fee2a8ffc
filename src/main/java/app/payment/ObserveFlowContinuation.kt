package app.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow until it completes or the caller is cancelled, passing each value to a
 * BonusCountCollector built on the presenter holder.
 */
internal class ObserveFlowContinuation(
    private val flow: Flow<*>,
    private val state: PresenterHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(BonusCountCollector(state))
    }
}
