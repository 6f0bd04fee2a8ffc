package app.flow

import app.flow.type.PaymentFlowType

/** The payment flow under way, set as it starts (before the outside SDK answers). */
var activeFlow: PaymentFlowType? = null
    private set

fun setCurrentFlow(flow: PaymentFlowType) {
    activeFlow = flow
}
