/*
 * Carries an operation id, error details, redirect and info, with no status or URL fields, and
 * every field defaults to null.
 */
package modern.payments.ecomAndroid.domain.model.response

data class FinishPaymentResponseBody(
    val operationId: String? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val redirect: String? = null,
    val info: String? = null
)
