/*
 * Holds a short restaurant record with contact, schedule, cashback and location data; every field
 * except id is nullable.
 */
package ru.drarerex.core.model.network

/**
 * Only id is required; distance, latitude and longitude are doubles, and items is a list of
 * PartnerItem.
 */
data class LeClickRestaurantDetailsShort(
    val id: Long,
    val name: String?,
    val logo: String?,
    val address: String?,
    val cashback: LeClickRestaurantDetailsCashback?,
    val schedule: String?,
    val distance: Double?,
    val items: List<PartnerItem>?,
    val phone: String?,
    val site: String?,
    val todaySchedule: String?,
    val latitude: Double?,
    val longitude: Double?,
)
