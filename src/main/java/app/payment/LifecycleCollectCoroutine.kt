/*
 * Each time source reaches lifecycleState, repeatOnLifecycle runs a ScreenCollectBlock for flow
 * and target. It cancels the block when the lifecycle drops below that state and suspends until
 * destroyed.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleCollectCoroutine(
        val source: FlowScreen,
        val lifecycleState: Lifecycle.State,
        val flow: Flow<Any?>,
        val target: FlowScreen
) {

    suspend operator fun invoke() {
        val collector = ScreenCollectBlock(flow, null, target)
        source.repeatOnLifecycle(lifecycleState, collector)
    }
}
