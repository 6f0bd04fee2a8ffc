/*
 * Wraps a single nullable distance value as a plain data holder.
 */
package ru.drarerex.core.model.network

data class LeClickRestaurantGeo(
    val distance: Double?
)
