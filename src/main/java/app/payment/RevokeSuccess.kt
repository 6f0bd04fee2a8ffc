/*
 * A ProviderBase whose createRequest returns the wrapped RevokeEffect.
 */
package app.payment

data class RevokeSuccess(val effect: RevokeEffect) : ProviderBase<Unit>() {

    override fun createRequest() = effect
}
