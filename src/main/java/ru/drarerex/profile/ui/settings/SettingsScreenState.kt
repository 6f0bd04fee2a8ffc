/*
 * Holds one snapshot of the settings screen: the overall screen state plus an input state and
 * read-only flag per profile field, the region, gender and notification toggles; every property
 * except screenState has a default, so an instance can be built from screenState alone.
 */
package ru.drarerex.profile.ui.settings

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.Gender
import ru.drarerex.core.model.network.Region

data class SettingsScreenState(
    val screenState: ScreenState,
    val region: Region? = null,
    val surnameInput: InputTextFieldState = InputTextFieldState(),
    val surNameReadonly: Boolean = false,
    val nameInput: InputTextFieldState = InputTextFieldState(),
    val nameReadonly: Boolean = false,
    val patronymicInput: InputTextFieldState = InputTextFieldState(),
    val patronymicReadonly: Boolean = false,
    val phoneInput: InputTextFieldState = InputTextFieldState(),
    val phoneReadonly: Boolean = false,
    val emailInput: InputTextFieldState = InputTextFieldState(),
    val emailReadonly: Boolean = false,
    val emailConfirmed: Boolean = false,
    val birthdayInput: InputTextFieldState = InputTextFieldState(),
    val birthdayReadonly: Boolean = false,
    val gender: Gender? = null,
    val genderReadonly: Boolean = false,
    var smsNotification: Boolean = false,
    var emailNotification: Boolean = false,
    var pushNotification: Boolean = false,
    var chatNotification: Boolean? = null
)
