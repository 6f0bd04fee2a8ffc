package app.payment

/** Выполняет отложенное действие, если оно задано. */
internal suspend fun executeAction(
    owner: PaymentFlowHandler,
) {
    // Does nothing when there is no pending action or it has no action.
    owner
        .pendingAction
        ?.action
        ?.invoke()
}
