package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only id is non-null. Latitude and longitude may each be missing. The map screens pass a point in
 * a Bundle; its partner, address, schedule, phone and metro stations fill the point's info sheet.
 */
@Parcelize
data class MapPoint(
    val id: Long,
    val logo: String?,
    val latitude: Double?,
    val longitude: Double?,
    val partner: Partner? = null,
    val address: String? = null,
    val schedule: String? = null,
    val phone: String? = null,
    val metroStations: List<MetroStation>? = null,
) : Parcelable
