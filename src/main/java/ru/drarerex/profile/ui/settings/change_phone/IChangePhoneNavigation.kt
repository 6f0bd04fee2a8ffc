package ru.drarerex.profile.ui.settings.change_phone

import ru.drarerex.profile.model.ChangePhoneNavigationAction

/**
 * Implemented by ChangePhoneActivity; its screens reach it through IChangePhoneSubscreen.
 */
interface IChangePhoneNavigation {
    fun onNavigationAction(action: ChangePhoneNavigationAction)
}
