/*
 * User events from the phone screen: phone edits carrying the new input state, and taps on retry,
 * tech support, the main action, or the phone-not-exist modal's buttons and dismissal.
 */
package ru.drarerex.auth.ui.recovery.phone

import ru.drarerex.core.model.entity.InputTextFieldState

sealed class PhoneViewAction {
    data class OnPhoneChange(val input: InputTextFieldState) : PhoneViewAction()

    data object OnRetryClick : PhoneViewAction()

    data object OnTechSupportClick : PhoneViewAction()

    data object OnActionClick : PhoneViewAction()

    data object OnPhoneNotExistActionClick : PhoneViewAction()

    data object OnPhoneNotExistChangePhoneClick : PhoneViewAction()

    data object OnPhoneNotExistDismiss : PhoneViewAction()
}
