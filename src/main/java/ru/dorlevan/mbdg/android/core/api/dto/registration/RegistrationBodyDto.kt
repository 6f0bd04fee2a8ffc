package ru.dorlevan.mbdg.android.core.api.dto.registration

import ma.JsonName
import ru.dorlevan.mbdg.android.core.api.registration.model.RegistrationType

/**
 * Both fields are non-null and must be given, unlike the response DTOs.
 */
data class RegistrationBodyDto(
    @JsonName("regInstrumentId")
    val regInstrumentId: String,
    @JsonName("regInstrumentType")
    val regInstrumentType: RegistrationType
)
