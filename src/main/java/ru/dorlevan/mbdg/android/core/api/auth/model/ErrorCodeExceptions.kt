package ru.dorlevan.mbdg.android.core.api.auth.model

import androidx.annotation.Keep
import java.io.Serializable

/** Authentication (SMS code request) refused by the bank with an error code (missing from the tree). */
@Keep
class AuthenticateErrorCodeException(val code: String?, message: String? = null) : Exception(message ?: code), Serializable

/** The SMS code exchange refused by the bank with an error code (missing from the tree). */
@Keep
class TokenErrorCodeException(val code: String?, message: String? = null) : Exception(message ?: code), Serializable
