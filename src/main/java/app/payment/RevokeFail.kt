/*
 * ProviderBase whose createRequest returns the stored RevokeEffect unchanged.
 */
package app.payment

internal data class RevokeFail(
    internal val effect: RevokeEffect
) : ProviderBase() {

    override fun createRequest() = effect

}
