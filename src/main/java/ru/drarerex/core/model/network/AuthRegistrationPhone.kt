/*
 * Wraps one nullable nextStep value of type AuthRegistrationNextScreenType.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationPhone(
    val nextStep: AuthRegistrationNextScreenType?
)
