/*
 * Posts a side effect asking the screen to open phone changing; state stays unchanged.
 */
package ru.drarerex.profile.ui.settings

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<SettingsScreenState, SettingsSideEffect>.processChangePhoneClick() {
    postSideEffect(SettingsSideEffect.OpenChangePhone)
}
