/*
 * Bundles a coupon's address details, metro stations, schedule and map flag, each nullable.
 */
package ru.drarerex.core.model.network

data class CouponAddress(
    val details: String?,
    val metroStations: List<MetroStation>?,
    val schedule: String?,
    val hasMap: Boolean?,
)
