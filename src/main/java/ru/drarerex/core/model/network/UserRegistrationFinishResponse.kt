package ru.drarerex.core.model.network

/** The answer to a finished registration: the token for later requests. */
data class UserRegistrationFinishResponse(
    val token: String?,
)
