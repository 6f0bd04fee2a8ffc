/*
 * LoginResult wrapping the LoginResponseError reply; Java serialization of it also requires that
 * reply to be serializable at runtime.
 */
package ru.dorlevan.mbdg.android.core.api.auth.model

import androidx.annotation.Keep
import java.io.Serializable
import ru.dorlevan.mbdg.android.core.api.interceptors.token.model.LoginResponseError

@Keep
data class BasicLogin(
    val loginResponse: LoginResponseError
) : LoginResult, Serializable
