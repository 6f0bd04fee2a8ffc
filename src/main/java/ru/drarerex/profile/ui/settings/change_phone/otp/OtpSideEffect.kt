/*
 * One-off effects for the code entry screen; the only one wraps a navigation action.
 */
package ru.drarerex.profile.ui.settings.change_phone.otp

import ru.drarerex.profile.model.ChangePhoneNavigationAction

sealed class OtpSideEffect {

    data class OnNavigationAction(
        val action: ChangePhoneNavigationAction
    ) : OtpSideEffect()

}
