/*
 * Defines what the settings presenter can tell its view to do: fill profile and notification
 * values, set which fields can be edited, show email status and errors, enable saving, open the
 * region and birthday dialogs, and open the introduction.
 */
package com.miletra.gorod.ui.settings

import java.util.Calendar

import ru.drarerex.core.model.Gender
import ru.drarerex.core.model.network.Region
import ru.drarerex.core_ui.ui.base.BaseView

interface ISettingsFragment : BaseView {
    fun showError(message: String?)

    /**
     * Updates the profile data fields.
     */
    fun updateProfileData(
        firstName: String,
        lastName: String,
        patronymic: String,
        email: String,
        phone: String,
        gender: Gender?,
        smsNotification: Boolean,
        emailNotification: Boolean,
        pushNotification: Boolean,
        chatsPushNotification: Boolean,
        region: Region?,
    )

    /**
     * Each flag enables one editable field, and warningVisible separately controls whether the
     * warning is displayed.
     */
    fun updateFieldsAccessibility(
        firstNameEnabled: Boolean,
        lastNameEnabled: Boolean,
        patronymicEnabled: Boolean,
        emailEnabled: Boolean,
        genderEnabled: Boolean,
        birthdayEnabled: Boolean,
        warningVisible: Boolean,
    )

    fun showEmailStatus(isEmailConfirmed: Boolean)

    fun updateSaveButtonState(enabled: Boolean)

    fun showEmailConfirmationSuccess(message: String)

    /**
     * Call [updateBirthday] update the user birthday view.
     */
    fun updateBirthday(birthday: String?)

    fun showSavingSuccess()

    fun showRegionSelector(regionNames: List<String>)

    fun showBirthdayDialog(birthday: Calendar?)

    fun openIntroduction()
}
