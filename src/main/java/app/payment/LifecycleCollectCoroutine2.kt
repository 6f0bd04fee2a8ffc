/*
 * Runs an ItemCollectionCoroutine over the state flow and presenter through repeatOnLifecycle.
 * That restarts the collection whenever the scope's lifecycle reaches the given state and cancels
 * it when the lifecycle drops below that state.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleCollectCoroutine2(
    private val scope: LifecycleScope,
    private val lifecycleState: Lifecycle.State,
    private val sourceFlow: kotlinx.coroutines.flow.StateFlow<*>,
    private val presenter: PresenterHolder,
) {
    suspend operator fun invoke() {
        val collect = ItemCollectionCoroutine(sourceFlow, presenter)
        scope.repeatOnLifecycle(lifecycleState, collect)
    }
}
