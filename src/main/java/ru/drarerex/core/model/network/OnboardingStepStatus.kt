/*
 * Pairs a step's status type with its display label.
 */
package ru.drarerex.core.model.network

data class OnboardingStepStatus(
    val type: OnboardingStepStatusType?,
    val label: String?
)
