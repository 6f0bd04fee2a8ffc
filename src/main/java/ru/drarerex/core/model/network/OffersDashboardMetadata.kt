/*
 * Groups a menu of filters with three optional category headings, all nullable.
 */
package ru.drarerex.core.model.network

data class OffersDashboardMetadata(
    val menu: List<OffersFilter>?,
    val category: CategoryResponse?,
    val partnerHeading: CategoryResponse?,
    val dealHeading: CategoryResponse?
)
