/*
 * Describes one route option: its duration, transfer count, path, details and whether it is
 * chosen.
 */
package ru.drarerex.core.model.network

data class MetroMapRoute(
    val id: String,
    val duration: Int,
    val transfersCount: Int,
    val path: List<String>,
    val chosen: Boolean,
    val details: List<MetroMapRouteDetail>,
)
