/*
 * Wraps a registration reply: the shared ResultDto status plus an optional task record under
 * "data".
 */
package ru.dorlevan.mbdg.android.core.api.dto.registration

import com.google.gson.annotations.SerializedName
import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultDto

data class RegistrationResultDto(
    @SerializedName("result") var result: ResultDto,
    @SerializedName("data") var data: RegistrationTaskDto? = null
)
