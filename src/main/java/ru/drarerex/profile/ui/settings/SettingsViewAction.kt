/*
 * Defines the closed set of settings-screen events as one sealed hierarchy. Plain clicks are
 * singletons, while field edits, the gender choice, the region index and the OTP activity result
 * carry their payload, so whoever handles an action gets all its data from the instance.
 */
package ru.drarerex.profile.ui.settings

import androidx.activity.result.ActivityResult
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.Gender

/**
 * Being sealed lets a `when` over these actions be exhaustive, so adding a variant forces each
 * such `when` to handle it.
 */
sealed class SettingsViewAction {
    data object OnScreenInit : SettingsViewAction()

    /**
     * The whole InputTextFieldState is carried, not only the typed text.
     */
    data class OnNameChange(val nameInput: InputTextFieldState) : SettingsViewAction()

    data class OnSurnameChange(val surnameInput: InputTextFieldState) : SettingsViewAction()

    data class OnPatronymicChange(val patronymicInput: InputTextFieldState) : SettingsViewAction()

    data class OnPhoneChange(val phoneInput: InputTextFieldState) : SettingsViewAction()

    data class OnEmailChange(val emailInput: InputTextFieldState) : SettingsViewAction()

    data object OnConformEmailClick : SettingsViewAction()

    data object OnBirthdayClick : SettingsViewAction()

    data class OnGenderClick(val gender: Gender) : SettingsViewAction()

    data object OnRegionClick : SettingsViewAction()

    data object OnTechSupportClick : SettingsViewAction()

    data object OnSaveClick : SettingsViewAction()

    /**
     * Only a bare Int index is carried, with no range check here, so the handler must validate it.
     */
    data class OnRegionChanged(val index: Int) : SettingsViewAction()

    data object OnPushNotificationClick : SettingsViewAction()

    data object OnSmsNotificationClick : SettingsViewAction()

    data object OnChatNotificationClick : SettingsViewAction()

    data object OnEmailNotificationClick : SettingsViewAction()

    data object OnRetryClick : SettingsViewAction()

    data object OnDeleteAccountClick : SettingsViewAction()

    /**
     * The ActivityResult is passed through raw; its result code and data are not read here.
     */
    data class OtpResult(val result: ActivityResult) : SettingsViewAction()

    data object OnChangePhoneClick : SettingsViewAction()
}
