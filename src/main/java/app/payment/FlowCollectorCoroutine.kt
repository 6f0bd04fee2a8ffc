/*
 * Feeds every map from the flow to a BnplStateCollector2 bound to the view model.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

internal suspend fun FlowCollectorCoroutine(flow: Flow<Map<String, String>?>, viewModel: BnplViewModel) {
    flow.collect(BnplStateCollector2(viewModel))
}
