/*
 * Collects the flow only while the owner is at least in minState. Collection is cancelled below
 * that state and restarted on return, and each value goes to the collector with the view model and
 * context.
 */
package app.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> LifecycleOwner.LifecycleContextCollector(minState: Lifecycle.State, flow: Flow<T>, viewModel: BnplViewModel, context: Context, collector: suspend (T, BnplViewModel, Context) -> Unit) {
    repeatOnLifecycle(minState) { flow.collect { value -> collector(value, viewModel, context) } }
}
