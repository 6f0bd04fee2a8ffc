/*
 * Describes a station on a route; its note, transition and wagon may each be null.
 */
package ru.drarerex.core.model.network

data class MetroMapRouteStation(
    val name: String,
    val note: String?,
    val transition: MetroMapRouteDetailTransition?,
    val wagon: MetroMapRouteDetailWagon?,
)
