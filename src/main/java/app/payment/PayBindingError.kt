/*
 * Payment screen event that pairs a subtitle text with an error entity.
 */
package app.payment

import spay.sdk.domain.model.response.ErrorEntity

data class PayBindingError(val subtitle: String, val error: ErrorEntity) : PaymentScreenEvent()
