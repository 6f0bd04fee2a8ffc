/*
 * Wraps a search's result list with its search id, and either may be absent.
 */
package ru.drarerex.core.model.network

data class MapSearchData(
    val elements: List<MapSearch>?,
    val searchId: Long?,
)
