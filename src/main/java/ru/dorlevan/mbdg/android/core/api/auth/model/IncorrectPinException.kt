package ru.dorlevan.mbdg.android.core.api.auth.model

import androidx.annotation.Keep
import java.io.Serializable

/** Login refused because the stored PIN no longer matches (missing from the tree). */
@Keep
class IncorrectPinException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause), Serializable
