/*
 * Collects a StateFlow into a CollectItemEffect for the target while the owner is at least
 * minState. Collection is cancelled below that state and restarted when it is reached again.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StateCollectionCoroutine(
    private val owner: StateOwnerFragment,
    private val minState: Lifecycle.State,
    private val flow: kotlinx.coroutines.flow.StateFlow<*>,
    private val target: ItemTarget
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(minState) {
            flow.collect(CollectItemEffect(target))
        }
    }
}
