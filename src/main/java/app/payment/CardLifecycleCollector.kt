/*
 * Runs a CardStateCollector over flow, producer and context inside owner's repeatOnLifecycle. It
 * restarts on each return to minState, and invoke suspends until that call returns.
 */
package app.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class CardLifecycleCollector(
    private val owner: RepositoryHolder,
    private val minState: Lifecycle.State,
    private val flow: Flow<*>,
    private val producer: StateProducer,
    private val context: Context
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(minState, CardStateCollector(flow, producer, context))
    }

}
