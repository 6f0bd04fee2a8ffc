// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.domain.model

import java.io.Serializable

data class FakeBankAuthData(
    val isFakeAuth: Boolean,
    val state: String?,
    val nonce: String?,
    val deviceId: String?,
) : Serializable
