/*
 * Converts a Gson-parsed payment token response into PaymentTokenResponseBody, treating the token
 * as required and the bank invoice id as optional.
 */
package modern.payments.ecomAndroid.data.dto

import errors.MissingResponseFieldException
import com.google.gson.annotations.SerializedName
import modern.payments.ecomAndroid.data.dto.base.DataDtoInterface
import modern.payments.ecomAndroid.domain.model.response.PaymentTokenResponseBody

data class EcomPaymentTokenResponseBodyDto(
    @SerializedName("paymentToken") val paymentToken: String?,
    @SerializedName("initiateBankInvoiceId") val initiateBankInvoiceId: String? = null,
) : DataDtoInterface<PaymentTokenResponseBody> {

    /**
     * A null paymentToken throws MissingResponseFieldException, while initiateBankInvoiceId passes
     * through even when null.
     */
    override fun toModel() = PaymentTokenResponseBody(
        paymentToken = paymentToken ?: throw MissingResponseFieldException("paymentToken"),
        initiateBankInvoiceId = initiateBankInvoiceId
    )
}
