/*
 * Maps a Gson-parsed payment order response onto the domain PaymentOrderResponseBody. The response
 * holds an operation id, error fields, form and redirect URLs and 3-D Secure data. Every field is
 * nullable and copied as is, so nothing is validated or rejected at this step.
 */
package modern.payments.ecomAndroid.data.dto

import com.google.gson.annotations.SerializedName
import modern.payments.ecomAndroid.data.dto.base.DataDtoInterface
import modern.payments.ecomAndroid.domain.model.response.PaymentOrderResponseBody

/**
 * Kotlin callers must pass operationId explicitly, even as null, while every other field defaults
 * to null.
 */
data class EcomPaymentOrderResponseBodyDto(
    @SerializedName("operationId") val operationId: String?,
    @SerializedName("errorCode") val errorCode: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("info") val info: String? = null,
    @SerializedName("formUrl") val formUrl: String? = null,
    @SerializedName("redirect") val redirect: String? = null,
    @SerializedName("termUrl") val termUrl: String? = null,
    @SerializedName("acsUrl") val acsUrl: String? = null,
    @SerializedName("paReq") val paReq: String? = null,
    @SerializedName("cReq") val cReq: String? = null,
    @SerializedName("threeDSMethodURL") val threeDSMethodUrl: String? = null,
    @SerializedName("threeDSMethodNotificationUrl") val threeDSMethodNotificationUrl: String? = null,
    @SerializedName("threeDSServerTransId") val threeDSServerTransId: String? = null,
    @SerializedName("threeDSMethodData") val threeDSMethodData: String? = null,
    @SerializedName("acsRenderingType") val acsRenderingType: String? = null,
    @SerializedName("acsSignedContent") val acsSignedContent: String? = null,
) : DataDtoInterface<PaymentOrderResponseBody> {

    /**
     * Copies each field one to one by name, so a field added to the DTO reaches the model only if
     * it is also added here.
     */
    override fun toModel() = PaymentOrderResponseBody(
        operationId = operationId,
        errorCode = errorCode,
        description = description,
        info = info,
        formUrl = formUrl,
        redirect = redirect,
        termUrl = termUrl,
        acsUrl = acsUrl,
        paReq = paReq,
        cReq = cReq,
        threeDSMethodUrl = threeDSMethodUrl,
        threeDSMethodNotificationUrl = threeDSMethodNotificationUrl,
        threeDSServerTransId = threeDSServerTransId,
        threeDSMethodData = threeDSMethodData,
        acsRenderingType = acsRenderingType,
        acsSignedContent = acsSignedContent,
    )
}
