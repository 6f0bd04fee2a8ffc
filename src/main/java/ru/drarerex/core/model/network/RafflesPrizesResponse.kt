/*
 * Holds the list of RafflePrizeFull entries in one response's elements field.
 */
package ru.drarerex.core.model.network

data class RafflesPrizesResponse(
    val elements: List<RafflePrizeFull>
)
