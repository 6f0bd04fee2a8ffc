/*
 * A batch of partner categories with a flag for more results and an optional search id.
 */
package ru.drarerex.core.model.network

data class BonusPlusCashback(
    val elements: List<BonusPlusPartnerCategory>?,
    val hasMore: Boolean,
    val searchId: Long?
)
