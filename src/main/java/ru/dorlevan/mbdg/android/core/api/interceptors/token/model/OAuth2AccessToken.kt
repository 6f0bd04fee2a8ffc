package ru.dorlevan.mbdg.android.core.api.interceptors.token.model

import androidx.annotation.Keep
import java.io.Serializable
import ru.dorlevan.mbdg.android.core.api.interceptors.token.model.AccessScope

/**
 * üìù **–ü—Ä–∏–º–µ—á–∞–Ω–∏—è:**
 * > OAuth2 token data representation
 */
@Keep
data class OAuth2AccessToken(
    val expiresIn: Long,
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val scope: List<AccessScope>
) : Serializable
