/*
 * An invokable action that marks the flow holder active and then emits a Loading event into
 * paymentStateFlow.
 */
package app.payment

class ShowLoadingAction(val viewModel: OrderScreenViewModel) :
    () -> Unit {
    override fun invoke() {
        (viewModel.flowHolder as FlowHolder).isActive = true
        viewModel.paymentStateFlow.value = Event(Loading)
    }
}
