/*
 * Pairs an optional token with an optional profile; either may be null.
 */
package ru.drarerex.core.model.network

data class AuthRecoveryPassword(
    val token: String?,
    val user: ProfileResponse?,
)
