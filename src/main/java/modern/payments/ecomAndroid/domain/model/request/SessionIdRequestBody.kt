/*
 * Pairs a merchant login with an order id, and both are required.
 */
package modern.payments.ecomAndroid.domain.model.request

data class SessionIdRequestBody(
    val merchantLogin: String,
    val orderId: String
)
