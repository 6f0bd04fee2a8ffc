/*
 * Wraps one nullable result modal, so the wrapper can exist even when no modal is present.
 */
package ru.drarerex.core.model.network

data class TroikaBindingFromBank(
    val modal: TroikaBindingResultModal?,
)
