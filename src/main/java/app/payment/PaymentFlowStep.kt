package app.payment

import kotlinx.coroutines.flow.flow

internal suspend fun PaymentFlowStep(
    store: PaymentStore,
    request: PaymentRequest,
    scope: kotlinx.coroutines.CoroutineDispatcher
) =
    // Bundles store, request and scope into a StoreFlow and returns the cold flow over it.
    flow(StoreFlow(store, request, scope, null))
