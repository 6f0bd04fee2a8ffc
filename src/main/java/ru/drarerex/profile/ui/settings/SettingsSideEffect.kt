/*
 * Lists the one-time effects the settings screen can emit: a toast message, a date picker with an
 * optional birthday, phone change, region selection from a list of names, or a navigation action.
 */
package ru.drarerex.profile.ui.settings

import java.util.Calendar
import ru.drarerex.core.model.entity.MainNavigationAction

sealed class SettingsSideEffect {
    data class ShowToast(val msg: String) : SettingsSideEffect()
    data class OpenDatePicker(val birthday: Calendar?) : SettingsSideEffect()
    data object OpenChangePhone : SettingsSideEffect()
    data class OpenRegionSelector(val regionNames: List<String>) : SettingsSideEffect()
    data class OnNavigationAction(val action: MainNavigationAction) : SettingsSideEffect()
}
