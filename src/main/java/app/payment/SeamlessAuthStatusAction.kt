/*
 * Callable that sets the view model's statusText to the fixed string "Seamless auth".
 */
package app.payment

class SeamlessAuthStatusAction(private val viewModel: SeamlessAuthViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.statusText.value = "Seamless auth"
    }
}
