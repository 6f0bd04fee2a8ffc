/*
 * Holds a partner section: a required total, an optional partner list, empty-state content and a
 * bought-partners section.
 */
package ru.drarerex.core.model.network

data class FavouritePartners(
    val title: String?,
    val total: Int,
    val hasMore: Boolean?,
    val elements: List<Partner>?,
    val empty: FavouriteEmpty?,
    val boughtPartners: FavouriteBoughtPartners?,
)
