/*
 * Envelope for an access-code reply: a required ResultDto status and an optional
 * AccessCodeResponseDto payload. Equality and hashing cover both fields.
 */
package ru.dorlevan.mbdg.android.core.api.dto.auth

import com.google.gson.annotations.SerializedName

class AuthCodeDataResultDto {
    /**
     * A lateinit field. If the JSON has no result, this read throws, and so do equals, hashCode
     * and toString.
     */
    @SerializedName("result")
    lateinit var result: ResultDto
        private set
    @SerializedName("data")
    var data: AccessCodeResponseDto? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthCodeDataResultDto) return false
        if (result != other.result) return false
        return data == other.data
    }

    /**
     * With no data, the hash is 31 × result.hashCode().
     */
    override fun hashCode(): Int {
        var hash = result.hashCode()
        hash = 31 * hash + (data?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        return "AuthCodeDataResultDto(result=$result, data=$data)"
    }


}
