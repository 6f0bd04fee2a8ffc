/*
 * Holds an optional next screen type returned for the email registration step.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationEmail(
    val nextStep: AuthRegistrationNextScreenType?
)
