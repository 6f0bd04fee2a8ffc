/*
 * Suspend call that delegates to the view model's loadFraudForm and returns its result.
 */
package app.payment

private class SuspendInvokeEffect(val fraudMonViewModel: FraudMonViewModel) {

    suspend operator fun invoke() = fraudMonViewModel.loadFraudForm()
}
