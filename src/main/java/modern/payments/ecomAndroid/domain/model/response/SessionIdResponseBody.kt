/*
 * Session response: the public key and session id are required, while order info, bindings and SBP
 * payload default to null.
 */
package modern.payments.ecomAndroid.domain.model.response

import modern.payments.ecomAndroid.domain.model.EcomBindingInfo
import modern.payments.ecomAndroid.domain.model.OrderInfo

data class SessionIdResponseBody(
    val ecomPublicKey: String,
    val sessionId: String,
    val orderInfo: OrderInfo? = null,
    val bindings: List<EcomBindingInfo>? = null,
    val sbpPayload: String? = null
)
