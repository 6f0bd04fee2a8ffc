/*
 * Wraps a possibly null list of trade points in one object.
 */
package ru.drarerex.core.model.network

data class TradePoints(
    val elements: List<TradePoint>?
)
