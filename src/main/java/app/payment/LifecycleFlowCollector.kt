/*
 * Collects a MutableStateFlow into a CollectSuspendEffect for the target fragment only while the
 * owner is at least minState. Below that state collection is cancelled; on return a new collection
 * starts from the flow's current value.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleFlowCollector(
    private val owner: PhoneAuthWebFragment,
    private val minState: Lifecycle.State,
    private val stateFlow: kotlinx.coroutines.flow.MutableStateFlow<*>,
    private val target: PhoneAuthWebFragment
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(minState) {
            stateFlow.collect(CollectSuspendEffect(target))
        }
    }
}
