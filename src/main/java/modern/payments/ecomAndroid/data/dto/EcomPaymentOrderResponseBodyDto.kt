package modern.payments.ecomAndroid.data.dto

import json.JsonFieldName
import modern.payments.ecomAndroid.data.dto.base.DataDtoInterface
import modern.payments.ecomAndroid.domain.model.response.PaymentOrderResponseBody

/**
 * Every field is nullable, but operationId has no default, so callers must pass it even as null.
 * The JSON key threeDSMethodURL differs in case from the property threeDSMethodUrl, and the
 * annotation sets the key.
 */
internal data class EcomPaymentOrderResponseBodyDto(
    @JsonFieldName("operationId") val operationId: String?,
    @JsonFieldName("errorCode") val errorCode: String? = null,
    @JsonFieldName("description") val description: String? = null,
    @JsonFieldName("info") val info: String? = null,
    @JsonFieldName("formUrl") val formUrl: String? = null,
    @JsonFieldName("redirect") val redirect: String? = null,
    @JsonFieldName("termUrl") val termUrl: String? = null,
    @JsonFieldName("acsUrl") val acsUrl: String? = null,
    @JsonFieldName("paReq") val paReq: String? = null,
    @JsonFieldName("cReq") val cReq: String? = null,
    @JsonFieldName("threeDSMethodURL") val threeDSMethodUrl: String? = null,
    @JsonFieldName("threeDSMethodNotificationUrl") val threeDSMethodNotificationUrl: String? = null,
    @JsonFieldName("threeDSServerTransId") val threeDSServerTransId: String? = null,
    @JsonFieldName("threeDSMethodData") val threeDSMethodData: String? = null,
    @JsonFieldName("acsRenderingType") val acsRenderingType: String? = null,
    @JsonFieldName("acsSignedContent") val acsSignedContent: String? = null,
) : DataDtoInterface<PaymentOrderResponseBody> {

    /**
     * Copies every field unchanged and never throws, so missing values reach
     * PaymentOrderResponseBody as null.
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
