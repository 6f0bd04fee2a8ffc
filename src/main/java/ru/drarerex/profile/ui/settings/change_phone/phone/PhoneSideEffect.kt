/*
 * One-off phone-screen effects; the only subtype carries a navigation action.
 */
package ru.drarerex.profile.ui.settings.change_phone.phone

import ru.drarerex.profile.model.ChangePhoneNavigationAction

sealed class PhoneSideEffect {

    data class OnNavigationAction(val action: ChangePhoneNavigationAction) : PhoneSideEffect()

}
