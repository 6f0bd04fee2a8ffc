/*
 * Wraps one nullable AuthRegistrationNextScreenType naming the step that follows.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationTroika(
    val nextStep: AuthRegistrationNextScreenType?
)
