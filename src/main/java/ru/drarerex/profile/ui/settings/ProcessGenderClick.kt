/*
 * Stores the clicked gender in screen state, replacing any earlier choice.
 */
package ru.drarerex.profile.ui.settings

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.Gender

internal suspend fun Syntax<SettingsScreenState, SettingsSideEffect>.processGenderClick(gender: Gender) {
    reduce {
        state.copy(gender = gender)
    }
}
