/*
 * Holds the label and icon for the onboarding prize button.
 */
package ru.drarerex.core.model.network

data class OnboardingPrizeButton(
    val label: String?,
    val icon: String?
)
