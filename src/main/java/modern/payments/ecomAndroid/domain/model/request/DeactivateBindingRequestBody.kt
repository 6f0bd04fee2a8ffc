package modern.payments.ecomAndroid.domain.model.request

/**
 * Removes a saved card (binding) within a payment session.
 */
data class DeactivateBindingRequestBody(
    val bindingId: String,
    val sessionId: String,
)
