/*
 * Holds an optional list of market dashboard blocks; the list itself may be null.
 */
package ru.drarerex.core.model.network

data class MarketDashboardSpend(val blocks: List<MarketDashboardBlock>?)
