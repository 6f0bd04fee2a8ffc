/*
 * Collects a state flow into the view model only while the owner's lifecycle is at least the given
 * state. repeatOnLifecycle starts CollectStateBlock when that state is reached, cancels it when
 * the lifecycle falls below, and restarts it on each return. The call suspends until the lifecycle
 * is destroyed.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope

class RepeatOnLifecycleLambda(
    private val owner: ScreenLifecycleOwner,
    private val lifecycleState: Lifecycle.State,
    private val flowSource: StateFlow<*>,
    private val viewModel: ScreenViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(
            lifecycleState,
            CollectStateBlock(
                source = flowSource,
                viewModel = viewModel
            )
        )
    }
}
