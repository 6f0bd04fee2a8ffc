/*
 * Callback for Void? values that ignores its argument and does nothing.
 */
package app.payment

internal object NoOpVoidHandler : (Void?) -> Unit {
    override fun invoke(ignored: Void?) {}
}
