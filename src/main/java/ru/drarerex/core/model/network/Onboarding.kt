/*
 * Groups onboarding progress for display: its steps, how many are completed, and a prize.
 */
package ru.drarerex.core.model.network

data class Onboarding(
    val title: String?,
    val subtitle: String?,
    val completed: Boolean?,
    val completedStepsCount: Int?,
    val steps: List<OnboardingStep>?,
    val trainingBtnLabel: String?,
    val prize: OnboardingPrize?
)
