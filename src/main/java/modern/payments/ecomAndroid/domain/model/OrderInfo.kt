package modern.payments.ecomAndroid.domain.model

/**
 * The order of a payment session: its amount (in kopecks, currency as an ISO 4217 numeric code)
 * and the merchant shown on the payment screens.
 */
data class OrderInfo(
    val orderAmount: OrderAmount? = null,
    val merchantInfo: MerchantInfo? = null,
) {
    data class OrderAmount(
        val amount: Long,
        val currency: String? = null,
    )

    data class MerchantInfo(
        val merchantName: String? = null,
        val merchantLogoUrl: String? = null,
    )
}
