/*
 * Bundles an address list with its result type, message and agreement metadata.
 */
package ru.drarerex.core.model.network

import ru.drarerex.core.model.ResultType

data class SaveTimeAddresses(
    val elements: List<SaveTimeAddress>?,
    val result: ResultType?,
    val message: SaveTimeAddressMessage?,
    val metadata: SaveTimeAddressMetadata?,
)
