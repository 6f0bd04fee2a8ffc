/*
 * Collects any flow while the owner's lifecycle is at least the given state, passing it and the
 * action to flowCollector for collection.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class LifecycleCollectCoroutine3(
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<*>,
    private val action: ActionHandler,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // The block is cancelled when the lifecycle drops below minState and restarted on return,
        // so collection resumes from scratch each time.
        owner.repeatOnLifecycle(
            minState,
            flowCollector(flow as Flow<Any?>, action)
        )
    }
}
