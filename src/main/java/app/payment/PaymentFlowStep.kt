package app.payment

internal suspend fun PaymentFlowStep(
    store: PaymentStore,
    request: PaymentRequest,
    scope: kotlinx.coroutines.CoroutineDispatcher
) {
    // Bundles store, request and scope into a StoreFlow and passes it on.
    dw.h_2.A(StoreFlow(store, request, scope, null))
}
