/*
 * Describes one partner by a required id, with optional name and logo strings.
 */
package ru.drarerex.core.model.network

data class FavouriteBoughtPartner(
    val id: Long,
    val name: String?,
    val logo: String?
)
