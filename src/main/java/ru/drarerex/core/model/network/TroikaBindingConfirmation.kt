/*
 * Wraps one optional binding result modal for a confirmation.
 */
package ru.drarerex.core.model.network

data class TroikaBindingConfirmation(
    val modal: TroikaBindingResultModal?,
)
