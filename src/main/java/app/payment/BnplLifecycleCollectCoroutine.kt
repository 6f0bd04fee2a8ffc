/*
 * Runs a collection of any flow while the owner's lifecycle is at least the given state, passing
 * it and the handler to flowHandler for collection.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class BnplLifecycleCollectCoroutine(
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<*>,
    private val handler: BnplHandler,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // repeatOnLifecycle restarts the block on each entry into minState and cancels it on
        // leaving, so run suspends until the lifecycle is destroyed.
        owner.repeatOnLifecycle(
            minState,
            flowHandler(flow as Flow<Any?>, handler)
        )
    }
}
