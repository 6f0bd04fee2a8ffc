/*
 * Holds a page of restaurant results, where every field, including hasMore, may be null.
 */
package ru.drarerex.core.model.network

data class LeClickRestaurants(
    val elements: List<LeClickRestaurant>?,
    val hasMore: Boolean?,
    val empty: LeClickEmptyData?,
    val searchId: Long?,
    val metadata: LeClickRestaurantsMetadata?
)
