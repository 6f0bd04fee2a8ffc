/*
 * Holds one batch of offers rows, a flag for whether more exist, and an optional search id.
 */
package ru.drarerex.offers.model

data class OffersUpdate(
    val items: List<OffersItem>,
    val hasMore: Boolean,
    val searchId: Long?,
)
