/*
 * Holds two non-null counts, of favourites and of favourited partners.
 */
package ru.drarerex.core.model.network

data class PartnerFavouriting(
    val favouritesCount: Int,
    val favouritedPartnersCount: Int,
)
