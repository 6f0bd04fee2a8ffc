/*
 * A batch of partners with a flag for more results and an optional search id.
 */
package ru.drarerex.core.model.network

data class BonusPlusCashbackPartners(
    val elements: List<BonusPlusPartner>?,
    val hasMore: Boolean,
    val searchId: Long?
)
