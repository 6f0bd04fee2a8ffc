/*
 * Wraps a ScreenModel as a callable; each call runs whatever function descriptions() returns.
 */
package app.payment

class ActionRunner(private val action: ScreenModel) : () -> Unit {
    override fun invoke() {
        action.descriptions().invoke()
    }
}
