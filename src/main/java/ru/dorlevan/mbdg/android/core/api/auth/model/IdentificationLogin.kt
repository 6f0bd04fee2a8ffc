/*
 * LoginResult wrapping the LoginResponseError reply; serializing it requires that reply to be
 * serializable at runtime.
 */
package ru.dorlevan.mbdg.android.core.api.auth.model

import androidx.annotation.Keep
import java.io.Serializable
import ru.dorlevan.mbdg.android.core.api.interceptors.token.model.LoginResponseError

@Keep
data class IdentificationLogin(
    val loginResponse: LoginResponseError
) : LoginResult, Serializable
