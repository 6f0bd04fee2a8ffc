/*
 * Wraps an optional list of MarketDashboardBlock items that make up a market dashboard.
 */
package ru.drarerex.core.model.network

import androidx.annotation.Keep

@Keep
data class MarketDashboard(
    val blocks: List<MarketDashboardBlock>?
)
