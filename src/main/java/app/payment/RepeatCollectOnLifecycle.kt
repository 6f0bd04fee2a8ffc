/*
 * Collects the flow into the collector while the owner is at least minState. It restarts on each
 * return to that state and suspends until the lifecycle is destroyed.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> LifecycleOwner.repeatCollectOnLifecycle(minState: Lifecycle.State, flow: Flow<T>, collector: FlowCollector<T>) {
    repeatOnLifecycle(minState) { flow.collect(collector) }
}
