/*
 * Describes a partner section whose title, total, list and empty state may all be null.
 */
package ru.drarerex.core.model.network

data class FavouritedPartners(
    val title: String?,
    val total: Int?,
    val elements: List<Partner>?,
    val empty: FavouriteEmpty?,
)
