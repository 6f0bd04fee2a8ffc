/*
 * Pairs an optional title with an optional next step to show.
 */
package ru.drarerex.core.model.network

data class AuthPasswordMetadataForgotPassword(
    val title: String?,
    val nextStep: AuthNextScreenType?
)
