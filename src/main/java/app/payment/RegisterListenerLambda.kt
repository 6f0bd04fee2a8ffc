/*
 * Casts its argument to a Coil ImageRequest.Builder and calls d with the stored listener.
 */
package app.payment

internal class RegisterListenerLambda(private val listener: coil.request.ImageRequest.Listener) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        (p as coil.request.ImageRequest.Builder).d(listener)
    }
}
