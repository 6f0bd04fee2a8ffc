/*
 * Response data holding an operation id, error code and message, a status, redirect and info, plus
 * several URL and request fields.
 */
package modern.payments.ecomAndroid.domain.model.response

/**
 * Every field defaults to null, so any of them may be absent.
 */
data class FinishMethodResponseBody(
    val operationId: String? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val status: String? = null,
    val redirect: String? = null,
    val info: String? = null,
    val termUrl: String? = null,
    val acsUrl: String? = null,
    val cReq: String? = null
)
