package ru.dorlevan.mbdg.android.core.api.interceptors.token.model

import androidx.annotation.Keep
import java.io.Serializable

/** One OAuth2 scope granted with an access code or token; missing from the tree. */
@Keep
data class AccessScope(val name: String) : Serializable
