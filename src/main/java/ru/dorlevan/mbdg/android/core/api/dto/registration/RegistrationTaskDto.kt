package ru.dorlevan.mbdg.android.core.api.dto.registration

import ma.JsonName

/**
 * state defaults to an empty string rather than null; id may stay null.
 */
data class RegistrationTaskDto(
    @JsonName("id") var id: String? = null,
    @JsonName("state") var state: String = ""
)
