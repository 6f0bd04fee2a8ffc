/*
 * Pairs a required stub with a last route that may be null.
 */
package ru.drarerex.core.model.network

data class MetroMap(
    val stub: MetroMapStub,
    val lastRoute: MetroMapLastRoute?,
)
