package ru.dorlevan.mbdg.android.core.api.interceptors.token.model

import androidx.annotation.Keep
import java.io.Serializable

/** The token pair returned by a refresh at the end of registration; missing from the tree. */
@Keep
data class RefreshResponse(val token: OAuth2AccessToken) : Serializable
