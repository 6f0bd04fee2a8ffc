/*
 * Keeps an EcomStateCollector running on the state flow while the activity's lifecycle is at least
 * the given state; repeatOnLifecycle restarts it on each return to that state and cancels it on
 * leaving.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import spay.sdk.RedirectActivity

class RedirectLaunchContinuation(
    private val activity: RedirectActivity,
    private val state: Lifecycle.State,
    private val flow: kotlinx.coroutines.flow.StateFlow<*>,
    private val activity1: RedirectActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(state, block = EcomStateCollector(flow, activity1))
    }
}
