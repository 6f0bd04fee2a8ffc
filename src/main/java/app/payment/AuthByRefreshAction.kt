/*
 * Sets the holder's auth method state to the refresh label each time it is invoked.
 */
package app.payment

internal class AuthByRefreshAction(private val target: AuthStateHolder) : () -> Unit {
    override operator fun invoke() {
        target.authMethod.value = "Auth by refresh"
    }
}
