/*
 * Wraps the category, which may be null, that comes with restaurant list results.
 */
package ru.drarerex.core.model.network

data class LeClickRestaurantsMetadata(
    val category: LeClickCategory?
)
