/*
 * Combines an optional title with nested forgot-password data; either may be null.
 */
package ru.drarerex.core.model.network

data class AuthPasswordMetadata(
    val title: String?,
    val forgotPassword: AuthPasswordMetadataForgotPassword?
)
