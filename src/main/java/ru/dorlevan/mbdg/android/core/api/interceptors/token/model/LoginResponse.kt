/*
 * Carries a required id and an optional session id, serializable as one object.
 */
package ru.dorlevan.mbdg.android.core.api.interceptors.token.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LoginResponse(
    val id: String,
    val sessionId: String?,
) : Serializable
