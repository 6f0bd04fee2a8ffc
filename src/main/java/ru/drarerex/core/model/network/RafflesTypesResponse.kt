/*
 * Holds the list of RaffleType entries in one response's elements field.
 */
package ru.drarerex.core.model.network

data class RafflesTypesResponse(
    val elements: List<RaffleType>
)
