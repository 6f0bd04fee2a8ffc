/*
 * Holds the screen type to show after phone confirmation succeeds.
 */
package ru.drarerex.core.model.network

data class AuthPhoneConfirm(
    val nextStep: AuthNextScreenType,
)
