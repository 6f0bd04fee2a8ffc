/*
 * Describes the onboarding prize, including an optional button with its label and icon.
 */
package ru.drarerex.core.model.network

data class OnboardingPrize(
    val name: String?,
    val subtitle: String?,
    val button: OnboardingPrizeButton?
)
