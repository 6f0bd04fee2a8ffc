/*
 * Models one onboarding step with its name, status and link target.
 */
package ru.drarerex.core.model.network

data class OnboardingStep(
    val name: String?,
    val status: OnboardingStepStatus?,
    val linkType: OnboardingStepLinkType?
)
