/*
 * Carries one analytics action with optional HTTP status, error code and description.
 */
package modern.payments.ecomAndroid.api.analytic.model

data class AnalyticalEvent(
    val action: String,
    val httpCode: Int? = null,
    val errorCode: String? = null,
    val description: String? = null,
)
