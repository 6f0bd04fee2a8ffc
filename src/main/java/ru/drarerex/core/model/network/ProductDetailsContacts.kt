/*
 * Holds contact data: distance, address, metro stations, phone, schedule, site link and map flag,
 * all nullable.
 */
package ru.drarerex.core.model.network

data class ProductDetailsContacts(
    val distance: Double?,
    val address: String?,
    val metroStations: List<MetroStation>?,
    val phone: String?,
    val schedule: String?,
    val siteLink: SiteLink?,
    val hasMap: Boolean?,
)
