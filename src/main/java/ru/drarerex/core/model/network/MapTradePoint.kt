/*
 * A trade point on the map with location, contacts, schedule, metro stations and partner; only id
 * is non-null.
 */
package ru.drarerex.core.model.network

data class MapTradePoint(
    val id: Long,
    val latitude: Double?,
    val longitude: Double?,
    val phone: String?,
    val address: String?,
    val schedule: String?,
    val metroStations: List<MetroStation>?,
    val partner: PartnerShort?
)
