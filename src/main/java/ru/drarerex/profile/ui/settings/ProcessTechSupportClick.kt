package ru.drarerex.profile.ui.settings

import n30.e_2
import ru.drarerex.core.model.entity.MainNavigationAction

internal suspend fun e_2<SettingsScreenState, SettingsSideEffect>.processTechSupportClick() {
    // Navigates to the call center only and leaves the screen state untouched.
    c(SettingsSideEffect.OnNavigationAction(MainNavigationAction.OpenCallCenter))
}
