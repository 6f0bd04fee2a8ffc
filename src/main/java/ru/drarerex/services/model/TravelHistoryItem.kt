/*
 * Closed set of travel history entries, each wrapping one payload: visit metadata, a visited
 * station, or a date.
 */
package ru.drarerex.services.model

import ru.drarerex.core.model.network.TroikaVisitsMetadata
import ru.drarerex.core.model.network.VisitStations

sealed class TravelHistoryItem {
    data class Metadata(val data: TroikaVisitsMetadata) : TravelHistoryItem()
    data class Station(val station: VisitStations) : TravelHistoryItem()
    data class Date(val date: String?) : TravelHistoryItem()
}
