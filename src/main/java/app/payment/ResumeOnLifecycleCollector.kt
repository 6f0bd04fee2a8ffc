/*
 * Collects the flow into the collector only while this CardSelectionFragment is at least minState,
 * restarting on each return to it.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> CardSelectionFragment.ResumeOnLifecycleCollector(minState: Lifecycle.State, flow: Flow<T>, collector: FlowCollector<T>) {
    repeatOnLifecycle(minState) { flow.collect(collector) }
}
