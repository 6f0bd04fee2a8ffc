/*
 * Holds optional token, profile and next step when registration finishes.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationFinish(
    val token: String?,
    val user: ProfileResponse?,
    val nextStep: AuthRegistrationNextScreenType?,
)
