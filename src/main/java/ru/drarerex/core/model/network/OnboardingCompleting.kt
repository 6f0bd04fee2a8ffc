/*
 * Wraps the micro notification returned when onboarding is completed.
 */
package ru.drarerex.core.model.network

data class OnboardingCompleting (
    val microalert: MicroNotification?
)
