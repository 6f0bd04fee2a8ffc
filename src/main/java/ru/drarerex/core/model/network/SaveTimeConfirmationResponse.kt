/*
 * Wraps a single optional confirmation as a response body.
 */
package ru.drarerex.core.model.network

data class SaveTimeConfirmationResponse(
    val confirmation: SaveTimeConfirmation?
)
