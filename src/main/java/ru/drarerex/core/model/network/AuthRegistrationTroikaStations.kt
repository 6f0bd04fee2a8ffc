/*
 * Wraps one nullable AuthRegistrationNextScreenType naming the step that follows.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationTroikaStations(
    val nextStep: AuthRegistrationNextScreenType?
)
