package modern.payments.ecomAndroid.domain.model.response

/**
 * The gateway's answer to a payment order: an error, a 3DS method to run or an ACS challenge.
 */
data class PaymentOrderResponseBody(
    val operationId: String? = null,
    val errorCode: String? = null,
    val description: String? = null,
    val info: String? = null,
    val formUrl: String? = null,
    val redirect: String? = null,
    val termUrl: String? = null,
    val acsUrl: String? = null,
    val paReq: String? = null,
    val cReq: String? = null,
    val threeDSMethodUrl: String? = null,
    val threeDSMethodNotificationUrl: String? = null,
    val threeDSServerTransId: String? = null,
    val threeDSMethodData: String? = null,
    val acsRenderingType: String? = null,
    val acsSignedContent: String? = null,
)
