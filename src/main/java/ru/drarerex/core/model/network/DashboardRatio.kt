/*
 * Holds a width and height pair, either of which may be null.
 */
package ru.drarerex.core.model.network

data class DashboardRatio(
    val width: Int?,
    val height: Int?,
)
