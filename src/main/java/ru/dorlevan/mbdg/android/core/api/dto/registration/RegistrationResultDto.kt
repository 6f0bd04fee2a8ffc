package ru.dorlevan.mbdg.android.core.api.dto.registration

import ma.JsonName
import ru.dorlevan.mbdg.android.core.api.dto.auth.ResultDto

/**
 * result has no default and must be supplied; data stays null unless set.
 */
data class RegistrationResultDto(
    @JsonName("result") var result: ResultDto,
    @JsonName("data") var data: RegistrationTaskDto? = null
)
