package ru.drarerex.goods.model

/** Why a goods search request is made: the query changed (debounced) or the next page is wanted. */
enum class SearchRequestReason { BY_QUERY, BY_PAGING }

/** One goods search request: the query, the paging cursor and the id of the search it continues. */
data class SearchRequest(
    val reason: SearchRequestReason,
    val query: String,
    val lastElementId: Long?,
    val searchId: Long?,
)
