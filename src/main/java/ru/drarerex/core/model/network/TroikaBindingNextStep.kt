/*
 * Pairs an optional next-step type with an optional result modal.
 */
package ru.drarerex.core.model.network

data class TroikaBindingNextStep(
    val nextStep: TroikaBindingNextStepType?,
    val modal: TroikaBindingResultModal?
)
