/*
 * Same as CollectOnLifecycle but for a StateFlow: repeatOnLifecycle starts a CollectStateFlowBlock
 * at minState and cancels it when the lifecycle falls below that state.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

class CollectOnLifecycleAlt(
    private val lifecycleOwner: StateFlowHost,
    private val minState: Lifecycle.State,
    private val flow: StateFlow<*>,
    private val collectorTarget: StateFlowHost
) {
    
    suspend fun run() {
        lifecycleOwner.repeatOnLifecycle(minState, CollectStateFlowBlock(flow, collectorTarget))
    }
}
