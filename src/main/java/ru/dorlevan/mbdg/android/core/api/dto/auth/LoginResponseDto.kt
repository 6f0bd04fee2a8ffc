/*
 * Login reply data: a required id and an optional sessionId, both filled by Gson through
 * reflection since the setters are private.
 */
package ru.dorlevan.mbdg.android.core.api.dto.auth

import com.google.gson.annotations.SerializedName

class LoginResponseDto {
    /**
     * A lateinit field. A reply without id makes this read, and so equals, hashCode and toString,
     * throw.
     */
    @SerializedName("id")
    lateinit var id: String
        private set
    @SerializedName("sessionId")
    var sessionId: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginResponseDto) return false
        if (id != other.id) return false
        return sessionId == other.sessionId
    }

    /**
     * A null sessionId adds 0, giving 31 × id.hashCode().
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoginResponseDto(id=$id, sessionId=$sessionId)"
    }


}
