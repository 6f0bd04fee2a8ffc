package modern.payments.ecomAndroid.data.dto

import errors.MissingResponseFieldException
import json.JsonFieldName
import modern.payments.ecomAndroid.data.dto.base.DataDtoInterface
import modern.payments.ecomAndroid.domain.model.response.PaymentTokenResponseBody

internal data class EcomPaymentTokenResponseBodyDto(
    @JsonFieldName("paymentToken") val paymentToken: String?,
    @JsonFieldName("initiateBankInvoiceId") val initiateBankInvoiceId: String? = null,
) : DataDtoInterface<PaymentTokenResponseBody> {

    /**
     * Throws MissingResponseFieldException when paymentToken is null. initiateBankInvoiceId may
     * stay null.
     */
    override fun toModel() = PaymentTokenResponseBody(
        paymentToken = paymentToken ?: throw MissingResponseFieldException("paymentToken"),
        initiateBankInvoiceId = initiateBankInvoiceId
    )
}
