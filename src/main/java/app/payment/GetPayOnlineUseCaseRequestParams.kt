package app.payment

import spay.sdk.domain.model.request.PayOnlineRequestBody

/**
 * Параметры для запроса оплаты
 */
internal data class GetPayOnlineUseCaseRequestParams(
    val authorization: String,
    val payOnlineRequestBody: PayOnlineRequestBody
)
