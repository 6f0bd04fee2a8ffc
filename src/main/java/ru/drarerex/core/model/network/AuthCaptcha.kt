/*
 * Wraps a single next-step value, which may be null.
 */
package ru.drarerex.core.model.network

data class AuthCaptcha(
    val nextStep: AuthNextScreenType?
)
