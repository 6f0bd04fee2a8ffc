/*
 * An Exception whose message is required and whose cause defaults to null.
 */
package ru.dorlevan.mbdg.android.core.api.auth.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class UserDeletedDueIncorrectPinException(
    message: String,
    cause: Exception? = null
) : Exception(message, cause), Serializable
