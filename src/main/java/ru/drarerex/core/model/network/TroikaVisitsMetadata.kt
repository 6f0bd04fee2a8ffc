/*
 * Troika visit statistics, every field nullable: visit counts, station count, station settings and
 * a note.
 */
package ru.drarerex.core.model.network

data class TroikaVisitsMetadata(
    val totalVisitsCount: Long?,
    val totalVisits: TroikaTotalVisits?,
    val stationsCount: Long?,
    val currentMonthVisitsCount: Long?,
    val stations: TroikaVisitsMetadataStations?,
    val note: String?,
)
