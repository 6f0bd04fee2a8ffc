package ru.drarerex.profile.ui.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Only emits a side effect; the screen state is left unchanged.
 */
internal suspend fun SimpleSyntax<SettingsScreenState, SettingsSideEffect>.processChangePhoneClick() {
    postSideEffect(SettingsSideEffect.OpenChangePhone)
}
