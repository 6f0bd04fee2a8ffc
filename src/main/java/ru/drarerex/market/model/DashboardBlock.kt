/*
 * Pairs a dashboard block kind with an untyped, replaceable payload.
 */
package ru.drarerex.market.model

data class DashboardBlock(
    val type: DashboardBlockType,
    var data: Any? = null,
)
