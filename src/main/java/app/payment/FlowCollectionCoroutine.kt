/*
 * Hands FlowCollectJob, built from the flow and error handler, to androidx.lifecycle.h0_2.b
 * together with the owner and the minimum lifecycle state.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun FlowCollectionCoroutine(
	lifecycleOwner: BaseFragment,
	minState: Lifecycle.State,
	flow: Flow<*>,
	errorHandler: ErrorHandler,
	scope: BaseFragment
) {
	androidx.lifecycle.h0_2.b(
		lifecycleOwner,
		minState,
		FlowCollectJob(flow, null, errorHandler, scope)
	)
}
