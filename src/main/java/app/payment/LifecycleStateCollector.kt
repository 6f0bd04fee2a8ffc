/*
 * Collects a Flow into a StateCollector for the event sink only while the state holder is at least
 * minState. Dropping below that state cancels collection, and each return starts collecting the
 * flow anew.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleStateCollector(
    private val stateHolder: StateHolder,
    private val minState: Lifecycle.State,
    private val stateFlow: Flow<*>,
    private val eventSink: StateHolder
) {
    suspend fun collect() {
        stateHolder.repeatOnLifecycle(minState) {
            stateFlow.collect(StateCollector(eventSink))
        }
    }
}
