/*
 * Enumerates as a closed set the user events of a phone-entry sign-up screen, so a `when` over
 * them can be exhaustive; events carrying data are data classes and bare taps are singleton
 * objects.
 */
package ru.drarerex.auth.ui.sign_up.phone

import ru.drarerex.core.model.entity.InputTextFieldState

sealed class PhoneViewAction {

    data class OnPhoneChange(val input: InputTextFieldState) : PhoneViewAction()
    data class OnPhoneFieldIsFocused(val isFocused: Boolean) : PhoneViewAction()
    data object OnPhoneClick : PhoneViewAction()
    data object OnActionClick : PhoneViewAction()
    data object OnTechSupportClick : PhoneViewAction()
    data object OnRetryClick : PhoneViewAction()
    data class OnAgreementClick(val index: Int) : PhoneViewAction()
    /**
     * Carries both the agreement's index and the tapped link's url.
     */
    data class OnAgreementLinkClick(val index: Int, val url: String) : PhoneViewAction()
    data object OnPhoneAlreadyExistDismiss : PhoneViewAction()
    data object OnPhoneAlreadyExistActionClick : PhoneViewAction()
    data object OnPhoneAlreadyExistChangePhoneClick : PhoneViewAction()
}
