/*
 * Each time the owner's lifecycle reaches the given state, runs a block that collects the flow
 * with the handler. Leaving that state cancels the block, and returning restarts it; invoke stays
 * suspended until the lifecycle is destroyed.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class LifecycleFlowContinuation(
    private val owner: LifecycleHolder,
    private val lifecycleState: Lifecycle.State,
    private val flow: Flow<*>,
    private val handler: FlowHandler
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(lifecycleState, FlowCollectLambda(flow, handler))
    }
}
