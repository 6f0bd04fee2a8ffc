/*
 * Holds restaurant data with every field but id nullable; unlike the metro station, it is not
 * Parcelable.
 */
package ru.drarerex.core.model.network

data class LeClickRestaurant(
    val id: Long,
    val name: String?,
    val rating: Double?,
    val metroStation: LeClickMetroStation?,
    val todaySchedule: String?,
    val price: String?,
    val cashback: LeClickRestaurantDetailsCashback?,
    val image: String?
)
