/*
 * Pairs one card number with its authentication result and works out how long remains before an
 * SMS may be resent.
 */
package ru.drarerex.core.model.entity

import ru.dorlevan.mbdg.android.core.api.auth.model.AuthenticateResult

data class BankAuthenticationCache(
    val cardNumber: String,
    val result: AuthenticateResult
) {

    private val createdAt = System.currentTimeMillis()
    /**
     * Returns null for any other card number; otherwise returns creation time plus smsResendDelay
     * minus now. For example, a delay of 30000 with 10000 elapsed gives 20000, and the result goes
     * negative once the delay has passed.
     */
    fun getSmsResendLeftMillis(number: String): Long? {
        if (cardNumber != number)
            return null

        val resendAt = createdAt + result.smsResendDelay
        return resendAt - System.currentTimeMillis()
    }
}
