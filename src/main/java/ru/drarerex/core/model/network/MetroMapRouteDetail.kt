/*
 * Describes one route leg on a line; its last station may be null.
 */
package ru.drarerex.core.model.network

data class MetroMapRouteDetail(
    val line: MetroMapStationLine,
    val firstStation: MetroMapRouteStation,
    val lastStation: MetroMapRouteStation?,
    val timeline: MetroMapRouteDetailTimeLine,
)
