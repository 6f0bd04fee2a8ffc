/*
 * Forwards each state-flow event to the collector's emit, collecting only while the owner is at
 * least in the given lifecycle state.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private class CollectOnLifecycleEffect(
    private val owner: ObservingScreen,
    private val lifecycleState: Lifecycle.State,
    private val stateFlow: Flow<UiEvent?>,
    private val collector: ObservingScreen
) {

    suspend operator fun invoke() = owner.repeatOnLifecycle(lifecycleState) {
        stateFlow.collect { collector.emit(it) }
    }
}
