/*
 * Wraps an optional agreement that comes with an address list.
 */
package ru.drarerex.core.model.network

data class SaveTimeAddressMetadata(
    val agreement: SaveTimeAgreement?,
)
