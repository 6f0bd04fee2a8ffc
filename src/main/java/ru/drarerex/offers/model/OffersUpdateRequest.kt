/*
 * Holds the inputs for one offers reload: the reason, an optional filter and headings, the search
 * text and the paging ids. From these it derives a request parameter map and checks whether the
 * request narrows the results to deals only or partners only.
 */
package ru.drarerex.offers.model

import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.model.network.OffersFilter

data class OffersUpdateRequest(
    val reason: OffersUpdateReason,
    val filter: OffersFilter?,
    val category: CategoryResponse?,
    val partnerHeading: CategoryResponse?,
    val dealHeading: CategoryResponse?,
    val query: String,
    val lastElementId: Long?,
    val searchId: Long?
) {

    /**
     * Built from the filter's entries, and any entry whose key or value is null is dropped; with
     * no filter or no filters list the map is empty, and toMap keeps the last value for a
     * duplicate key.
     */
    val params: Map<String, String>
        get() = filter?.filters?.mapNotNull {
            val key = it.key
            val value = it.value
            val pair = if (key != null && value != null) {
                key to value
            } else {
                null
            }
            pair
        }?.toMap() ?: emptyMap()

    fun isEmpty(): Boolean {
        // True only when nothing narrows the results; reason, lastElementId and searchId are not
        // checked, and a whitespace-only query counts as blank.
        return category == null &&
                partnerHeading == null &&
                dealHeading == null &&
                filter == null &&
                query.isBlank()
    }

    fun isDealsOnly(): Boolean {
        // && binds tighter than ||, so a set dealHeading alone makes this true; otherwise
        // contentType must hold exactly one entry, "deals".
        return filter?.contentType?.size == 1 && filter.contentType?.contains("deals") == true ||
                dealHeading != null
    }

    fun isPartnersOnly(): Boolean {
        return filter?.contentType?.size == 1 && filter.contentType?.contains("partners") == true ||
                partnerHeading != null
    }

}
