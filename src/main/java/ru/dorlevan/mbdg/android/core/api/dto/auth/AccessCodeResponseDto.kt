/*
 * Gson fills this reply to an access-code request through the no-argument constructor and
 * reflection, so the private setters never run. Callers can only read the fields. Every field may
 * be missing or null in the JSON except phoneNumber. equals, hashCode and toString all read
 * phoneNumber, so they throw if it was never set.
 */
package ru.dorlevan.mbdg.android.core.api.dto.auth

import com.google.gson.annotations.SerializedName

class AccessCodeResponseDto {
    @SerializedName("accessCode")
    var accessCode: String? = null
        private set
    @SerializedName("registrationCode")
    var registrationCode: String? = null
        private set
    @SerializedName("smsCode")
    var smsCode: String? = null
        private set
    /**
     * A lateinit field: if the JSON has no phoneNumber, or has it as null, any read throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("phoneNumber")
    lateinit var phoneNumber: String
        private set
    @SerializedName("scope")
    var scope: String? = null
        private set
    /**
     * A boxed Int, so a missing delay reads as null rather than 0.
     */
    @SerializedName("resendOtpDelay")
    var resendOtpDelay: Int? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessCodeResponseDto) return false
        if (accessCode != other.accessCode) return false
        if (registrationCode != other.registrationCode) return false
        if (smsCode != other.smsCode) return false
        if (phoneNumber != other.phoneNumber) return false
        if (scope != other.scope) return false
        return resendOtpDelay == other.resendOtpDelay
    }

    /**
     * Null fields add 0 at their step. With only phoneNumber set to hash h, the steps give 0, 0,
     * 0, h, 31h, 961h, so the result is 961 × h.
     */
    override fun hashCode(): Int {
        var result = accessCode?.hashCode() ?: 0
        result = 31 * result + (registrationCode?.hashCode() ?: 0)
        result = 31 * result + (smsCode?.hashCode() ?: 0)
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (resendOtpDelay?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccessCodeResponseDto(accessCode=$accessCode, registrationCode=$registrationCode, smsCode=$smsCode, phoneNumber=$phoneNumber, scope=$scope, resendOtpDelay=$resendOtpDelay)"
    }


}
