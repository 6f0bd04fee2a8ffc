/*
 * OAuth2 token payload filled by Gson. expiresIn and scope can be missing, while the three token
 * strings are lateinit and throw on read if absent. equals, hashCode and toString read all five
 * fields.
 */
package ru.dorlevan.mbdg.android.core.api.dto.auth

import com.google.gson.annotations.SerializedName

class OAuth2AccessTokenDto {
    /**
     * Stays 0 when the JSON has no expires_in.
     */
    @SerializedName("expires_in")
    var expiresIn: Long = 0
        private set
    /**
     * The Kotlin name keeps the JSON spelling, unlike the other fields, so the getter is
     * getAccess_token.
     */
    @SerializedName("access_token")
    lateinit var access_token: String
        private set
    @SerializedName("refresh_token")
    lateinit var refreshToken: String
        private set
    @SerializedName("token_type")
    lateinit var tokenType: String
        private set
    @SerializedName("scope")
    var scope: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OAuth2AccessTokenDto) return false
        if (expiresIn != other.expiresIn) return false
        if (access_token != other.access_token) return false
        if (refreshToken != other.refreshToken) return false
        if (tokenType != other.tokenType) return false
        return scope == other.scope
    }

    /**
     * Long.hashCode folds high and low words. For expiresIn of 3600 it gives 3600 before the
     * string fields are mixed in.
     */
    override fun hashCode(): Int {
        var result = expiresIn.hashCode()
        result = 31 * result + access_token.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + tokenType.hashCode()
        result = 31 * result + (scope?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints both tokens in full.
     */
    override fun toString(): String {
        return "OAuth2AccessTokenDto(expiresIn=$expiresIn, access_token=$access_token, refreshToken=$refreshToken, tokenType=$tokenType, scope=$scope)"
    }


}
