/*
 * Wraps the nullable list of blocks that make up an offers dashboard.
 */
package ru.drarerex.core.model.network

data class OffersDashboard(
    val blocks: List<OffersDashboardBlock>?
)
