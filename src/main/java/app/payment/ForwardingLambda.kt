/*
 * Function object that calls the presenter's callback as read at each invocation, not at
 * construction.
 */
package app.payment

internal class ForwardingLambda(private val presenter: Presenter) : () -> Unit {
    override fun invoke() {
        presenter.callback.invoke()
    }
}
