/*
 * Pairs a route with its from and to stations as full station objects.
 */
package ru.drarerex.core.model.network

data class MetroMapRouteLight(
    val route: MetroMapRoute,
    val fromStation: MetroMapStation,
    val toStation: MetroMapStation,
)
