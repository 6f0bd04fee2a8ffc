/*
 * Pairs the Screens metadata returned by registration with a token string.
 */
package ru.drarerex.core.model.network

data class RegistrationResponse(
    val metadata: Screens,
    val token: String
)
