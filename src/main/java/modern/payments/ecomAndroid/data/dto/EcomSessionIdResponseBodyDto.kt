/*
 * Converts a session response into the domain SessionIdResponseBody through toModel. It carries
 * the public key, session id, optional order and merchant details, an optional SBP payload and the
 * saved card bindings. The nested order block is flattened into the domain OrderInfo and
 * MerchantInfo pair.
 */
package modern.payments.ecomAndroid.data.dto

import modern.payments.ecomAndroid.data.dto.base.DataDtoInterface
import modern.payments.ecomAndroid.domain.model.EcomBindingInfo
import modern.payments.ecomAndroid.domain.model.OrderInfo
import modern.payments.ecomAndroid.domain.model.response.SessionIdResponseBody

data class EcomSessionIdResponseBodyDto(
    /** Публичный ключ */
    val ecomPublicKey: String,

    /** Идентификатор сессии */
    val sessionId: String,

    /** Информация о платеже */
    val orderInfo: OrderInfoResponse? = null,

    /** Информация для совершения оплаты по СБП */
    val sbpPayload: String? = null,

    /** Информация о сохранённых картах */
    val bindings: List<EcomBindingInfo>,
) : DataDtoInterface<SessionIdResponseBody> {

    /**
     * An OrderInfo is built even when orderInfo is null, and then its amount, merchant name and
     * logo URL are all null. The key, session id, SBP payload and bindings pass through unchanged.
     */
    override fun toModel(): SessionIdResponseBody =
        SessionIdResponseBody(
            ecomPublicKey = ecomPublicKey,
            sessionId = sessionId,
            orderInfo = OrderInfo(
                orderAmount = orderInfo?.orderAmount,
                merchantInfo = OrderInfo.MerchantInfo(
                    merchantName = orderInfo?.merchantName,
                    merchantLogoUrl = orderInfo?.logoUrl,
                ),
            ),
            sbpPayload = sbpPayload,
            bindings = bindings,
        )


    /**
     * Fields here are non-null, so null values in the domain OrderInfo come only from this whole
     * block being absent.
     */
    data class OrderInfoResponse(
        val merchantName: String,
        val logoUrl: String,
        val orderAmount: OrderInfo.OrderAmount,
    )
}
