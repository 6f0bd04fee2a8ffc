/*
 * Runs a CollectFlowBlock built from flow and collectorTarget through repeatOnLifecycle, which
 * starts it whenever lifecycleOwner reaches minState and cancels it below that state.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class CollectOnLifecycle(
    private val lifecycleOwner: FlowHost,
    private val minState: Lifecycle.State,
    private val flow: Flow<*>,
    private val collectorTarget: FlowHost
) {
    
    suspend fun run() {
        lifecycleOwner.repeatOnLifecycle(minState, CollectFlowBlock(flow, collectorTarget))
    }
}
