/*
 * Describes an auth-code reply flagged by isError, with an optional AccessCode payload and
 * cookies; only id is mutable, and serializing requires Cookie to be Serializable.
 */
package ru.dorlevan.mbdg.android.core.api.interceptors.token.auth.model

import androidx.annotation.Keep
import java.io.Serializable
import ru.dorlevan.mbdg.android.core.api.interceptors.token.model.Cookie

@Keep
data class AuthCodeError(
    var id: String?,
    val code: String?,
    val message: String?,
    val debugInfo: String?,
    val status: Int?,
    val timestamp: String?,
    val responseId: String?,
    val isError: Boolean,
    val data: AccessCode?,
    val cookies: List<Cookie>
): Serializable
