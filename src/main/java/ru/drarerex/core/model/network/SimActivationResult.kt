/*
 * Groups a result string with an optional error modal and how-to.
 */
package ru.drarerex.core.model.network

data class SimActivationResult(
    val result: String?,
    val modal: SimActivationTroikaErrorModal?,
    val howto: SimActivationHowTo?,
)
