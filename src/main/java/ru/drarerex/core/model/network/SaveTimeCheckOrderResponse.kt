/*
 * Pairs an optional check total with an optional confirmation in one response.
 */
package ru.drarerex.core.model.network

data class SaveTimeCheckOrderResponse(
    val checkTotal: SaveTimeCheckTotal?,
    val confirmation: SaveTimeConfirmation?
)
