/*
 * Collects a flow while the fragment's lifecycle is at least the given state: repeatOnLifecycle
 * starts a FragmentFlowCollector each time that state is reached and cancels it when the lifecycle
 * drops below.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleLaunchContinuation(
    private val fragment: FraudReviewFragment,
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    private val fragment1: FraudReviewFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(state, FragmentFlowCollector(flow, fragment1))
    }
}
