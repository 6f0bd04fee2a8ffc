/*
 * A mutable pairing of a station id with its display name.
 */
package ru.drarerex.core.model.entity

data class Station(
    var stationId: Long,
    var stationName: String
)
