/*
 * Runs a FlowCollectTask for the flow each time the owner's lifecycle reaches the state,
 * cancelling it when the lifecycle falls below that state.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

internal suspend fun repeatOnLifecycleCoroutine(
    lifecycleOwner: BaseFragment,
    state: Lifecycle.State,
    flow: StateFlow<*>,
    collector: BaseFragment,
): Unit = lifecycleOwner.repeatOnLifecycle(state, FlowCollectTask(flow, null, collector))
