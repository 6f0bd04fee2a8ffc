/*
 * Carries empty-state text and an optional button, and any of its fields may be null.
 */
package ru.drarerex.core.model.network

data class FavouriteEmpty(
    val title: String?,
    val subtitle: String?,
    val button: FavouritedPartnersButton?,
)
