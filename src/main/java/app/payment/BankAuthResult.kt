/*
 * Auth outcome whose Flag isEnabled reports isAuthSuccess; authData and error stay private.
 */
package app.payment

internal data class BankAuthResult(
    private val authData: Any? = null,
    private val error: String? = null,
    internal val isAuthSuccess: Boolean
) : Flag {

    override fun isEnabled() = isAuthSuccess

}
