/*
 * Pairs an optional title with an optional list of FavouriteBoughtPartner entries.
 */
package ru.drarerex.core.model.network

data class FavouriteBoughtPartners(
    val title: String?,
    val elements: List<FavouriteBoughtPartner>?
)
