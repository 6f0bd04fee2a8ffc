/*
 * User events from the phone screen: an edited phone input, a tech-support tap and a tap on the
 * main action.
 */
package ru.drarerex.profile.ui.settings.change_phone.phone

import ru.drarerex.core.model.entity.InputTextFieldState

sealed class PhoneViewAction {

    data class OnPhoneChange(val input: InputTextFieldState) : PhoneViewAction()

    data object OnTechSupportClick : PhoneViewAction()

    data object OnActionClick : PhoneViewAction()

}
