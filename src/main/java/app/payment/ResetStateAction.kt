/*
 * When invoked, resets the view model's refreshTrigger to a fresh IdleState.
 */
package app.payment

private class ResetStateAction(private val countdownViewModel: CountdownViewModel) : () -> Unit {

   override fun invoke() {
        countdownViewModel.refreshTrigger.value = IdleState()
    }
}
