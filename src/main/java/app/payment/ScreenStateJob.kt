/*
 * Passes a ScreenStateCollector to repeatOnLifecycle for the given state, so the collector
 * restarts each time the lifecycle reaches that state; run suspends until the lifecycle is
 * destroyed or the job is cancelled.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ScreenStateJob(
    private val repository: ScreenRepository,
    private val lifecycleState: Lifecycle.State,
    private val viewModel: ScreenViewModel,
    private val session: ScreenRepository,
    private val config: ConfigProvider,
) {
    suspend fun run() {
        val collector = ScreenStateCollector(viewModel, null, session, config)
        repository.repeatOnLifecycle(lifecycleState, collector)
    }
}
