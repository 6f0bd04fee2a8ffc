/*
 * Collects the flow into the collector each time the host's lifecycle reaches lifecycleState, and
 * cancels the collection when the lifecycle falls below it.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleStateCollector2(
    private val viewState: LifecycleHost,
    private val lifecycleState: Lifecycle.State,
    private val flow: Flow<*>,
    private val collector: LifecycleHost
) {
    suspend fun collectState() {
        val block = CollectOnLifecycleBlock(flow, null, collector)
        // repeatOnLifecycle suspends until the host is destroyed.
        viewState.repeatOnLifecycle(lifecycleState, block)
    }
}
