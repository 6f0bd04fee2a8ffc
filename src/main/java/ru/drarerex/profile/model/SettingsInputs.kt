/*
 * Mutable holder for the profile settings form's current values. Text fields start empty, and
 * region, birthday and gender start null, meaning not chosen. All four notification switches start
 * off.
 */
package ru.drarerex.profile.model

import java.util.Calendar
import ru.drarerex.core.model.entity.Gender
import ru.drarerex.core.model.network.Region

data class SettingsInputs(
    var region: Region? = null,
    var surname: String = "",
    var name: String = "",
    var patronymic: String = "",
    var email: String = "",
    var birthday: Calendar? = null,
    var gender: Gender? = null,
    var smsNotification: Boolean = false,
    var emailNotification: Boolean = false,
    var pushNotification: Boolean = false,
    var chatNotification: Boolean = false,
)
