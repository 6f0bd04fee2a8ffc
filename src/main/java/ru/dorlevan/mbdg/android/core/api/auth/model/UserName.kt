/*
 * Wraps a login string as a LoginMethod and gets equality and hashing from the data class.
 */
package ru.dorlevan.mbdg.android.core.api.auth.model

import androidx.annotation.Keep

@Keep
data class UserName(val login: String) : LoginMethod
