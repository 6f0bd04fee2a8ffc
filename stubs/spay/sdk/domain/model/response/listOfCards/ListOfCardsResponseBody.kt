// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.domain.model.response.listOfCards

data class ListOfCardsResponseBody(
    val paymentToolInfo: PaymentToolInfo,
    val orderInfo: OrderInfo,
    val merchantInfo: MerchantInfo? = null,
    val promoInfo: PromoInfo? = null,
) {
    data class PaymentToolInfo(val toolList: List<Tool>?, val additionalCards: Boolean?) {
        data class Tool(
            val paymentId: String?,
            val cardNumber: String?,
            val priorityCard: Boolean,
            val amountData: AmountData?,
            val precalculateBonuses: Int? = null,
            val countAdditionalCards: Int? = null,
        ) {
            data class AmountData(val amount: Long, val currency: String?)
        }
    }

    data class OrderInfo(val orderAmount: OrderAmount)

    data class OrderAmount(val amount: Long, val currency: String?)

    data class MerchantInfo(val bindingIsNeeded: Boolean?)

    data class PromoInfo(val bannerList: List<BannerData>?) {
        class BannerData
    }
}
