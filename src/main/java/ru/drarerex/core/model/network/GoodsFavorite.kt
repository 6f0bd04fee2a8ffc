/*
 * Pairs a nullable favourite flag with an optional alert to show.
 */
package ru.drarerex.core.model.network

data class GoodsFavorite(
        val favourited: Boolean?,
        val microalert: GoodsFavouriteAlert?
)
