/*
 * Carries a nullable token envelope next to a nullable ErrorResultDto. Gson creates it only
 * through AuthTokenResultDtoDeserializer, which the JsonAdapter annotation names.
 */
package ru.dorlevan.mbdg.android.core.api.dto.auth

import com.google.gson.annotations.JsonAdapter
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto

@JsonAdapter(AuthTokenResultDtoDeserializer::class)
class AuthTokenResultErrorDto(
    val result: AuthTokenDataResultDto?,
    val error: ErrorResultDto?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthTokenResultErrorDto) return false
        if (result != other.result) return false
        return error == other.error
    }

    /**
     * Nulls count as 0. When both fields are null, the hash is 0.
     */
    override fun hashCode(): Int {
        var hash = result?.hashCode() ?: 0
        hash = 31 * hash + (error?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        return "AuthTokenResultErrorDto(result=$result, error=$error)"
    }


}
