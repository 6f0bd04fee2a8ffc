/*
 * Each time source reaches lifecycleState, repeatOnLifecycle runs a DialogCollectBlock for flow
 * and target. It cancels the block when the lifecycle drops below that state and suspends until
 * destroyed.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleRepeatCollector(
        val source: FlowDialog,
        val lifecycleState: Lifecycle.State,
        val flow: Flow<Any?>,
        val target: FlowDialog
) {

    suspend operator fun invoke() {
        val collector = DialogCollectBlock(flow, null, target)
        source.repeatOnLifecycle(lifecycleState, collector)
    }
}
