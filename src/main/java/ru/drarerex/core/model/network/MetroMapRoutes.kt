/*
 * Wraps a list of routes together with a numeric search id.
 */
package ru.drarerex.core.model.network

data class MetroMapRoutes(
    val searchId: Long,
    val elements: List<MetroMapRoute>,
)
