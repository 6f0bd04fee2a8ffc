/*
 * Holds optional metadata, a list of visit stations and a nullable hasMore flag.
 */
package ru.drarerex.core.model.network

data class TroikaVisitsHistory(
    val metadata: TroikaVisitsMetadata?,
    val elements: List<VisitStations>?,
    val hasMore: Boolean?
)
