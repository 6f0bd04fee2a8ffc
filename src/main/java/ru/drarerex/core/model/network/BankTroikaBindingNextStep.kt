/*
 * Wraps an optional BankTroikaBindingNextStepModal, which is null when the response has none.
 */
package ru.drarerex.core.model.network

data class BankTroikaBindingNextStep(
    val modal: BankTroikaBindingNextStepModal?
)
