/*
 * Runs a BnplCollectorFlow built from flow, both screen objects and context under repository's
 * repeatOnLifecycle. It starts each time minState is reached and is cancelled when the lifecycle
 * falls below it.
 */
package app.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class BnplLifecycleCollector(
    private val repository: BnplScreen,
    private val minState: Lifecycle.State,
    private val flow: kotlinx.coroutines.flow.StateFlow<*>,
    private val owner: BnplScreenModel,
    private val otherOwner: BnplScreen,
    private val context: Context
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        repository.repeatOnLifecycle(minState, BnplCollectorFlow(flow, owner, otherOwner, context))
    }
}
