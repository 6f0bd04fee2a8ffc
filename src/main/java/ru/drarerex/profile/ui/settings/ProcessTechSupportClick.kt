/*
 * Handles the tech support click by posting a navigation side effect that opens the call center,
 * leaving settings state unchanged.
 */
package ru.drarerex.profile.ui.settings

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction

internal suspend fun Syntax<SettingsScreenState, SettingsSideEffect>.processTechSupportClick() {
    postSideEffect(SettingsSideEffect.OnNavigationAction(MainNavigationAction.OpenCallCenter))
}
