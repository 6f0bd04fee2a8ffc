package ru.dorlevan.mbdg.android.core.api.dto.auth

import ma.JsonName

/**
 * Every field has a default, so the class can be built with no arguments.
 */
data class ResultDto(
    @JsonName("timestamp") var timestamp: String? = null,
    @JsonName("status") var status: Int = 0,
    @JsonName("id") var id: String? = null,
    @JsonName("code") var code: String? = null,
    @JsonName("message") var message: String? = null
)
