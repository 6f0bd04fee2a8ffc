/*
 * Holds one optional error message per profile field. isEmpty is true only when every message is
 * null, empty or whitespace, meaning there is no error to show.
 */
package ru.drarerex.profile.model

data class SettingsFiledErrors(
    var surname: String? = null,
    var name: String? = null,
    var patronymic: String? = null,
    var email: String? = null,
    var birthday: String? = null,
) {

    fun isEmpty(): Boolean {
        return surname.isNullOrBlank()
                && name.isNullOrBlank()
                && patronymic.isNullOrBlank()
                && email.isNullOrBlank()
                && birthday.isNullOrBlank()
    }

}
