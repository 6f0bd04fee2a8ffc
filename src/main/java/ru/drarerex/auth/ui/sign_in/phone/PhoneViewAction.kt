/*
 * Sealed set of user inputs for the phone screen; only OnPhoneChange carries data, and the rest
 * are data objects with no fields.
 */
package ru.drarerex.auth.ui.sign_in.phone

import ru.drarerex.core.model.entity.InputTextFieldState

internal sealed class PhoneViewAction {
    data class OnPhoneChange(val input: InputTextFieldState) : PhoneViewAction()
    data object OnActionClick : PhoneViewAction()
    data object OnTechSupportClick : PhoneViewAction()
    /**
     * These three cases are the inputs from the phone-not-exist modal.
     */
    data object OnPhoneNotExistActionClick : PhoneViewAction()
    data object OnPhoneNotExistChangePhoneClick : PhoneViewAction()
    data object OnPhoneNotExistDismiss : PhoneViewAction()
}
