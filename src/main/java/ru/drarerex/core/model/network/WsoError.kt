/*
 * Wraps an optional fault, so an error may arrive without fault details.
 */
package ru.drarerex.core.model.network

data class WsoError(
    val fault: WsoErrorFault?
)
