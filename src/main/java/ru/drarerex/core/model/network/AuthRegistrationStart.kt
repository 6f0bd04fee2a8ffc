/*
 * Holds a single nullable token string, which may be absent.
 */
package ru.drarerex.core.model.network

data class AuthRegistrationStart(
    val token: String?
)
