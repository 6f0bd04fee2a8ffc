package app.payment

import spay.sdk.domain.model.response.ErrorEntity

/**
 * UI event that carries an ErrorEntity to whichever screen handles it.
 */
internal data class ShowPayBindingError(
    val sPayApiError: ErrorEntity
) : UiEvent()
