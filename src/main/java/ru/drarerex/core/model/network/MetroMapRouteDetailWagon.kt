/*
 * Lists wagon types with a note, optionally attached to a route station.
 */
package ru.drarerex.core.model.network

data class MetroMapRouteDetailWagon(val types: List<MetroMapWagon>, val note: String)
