/*
 * Pairs a required query string with an optional element id.
 */
package ru.drarerex.core.model.network

data class LeClickSearchParams(
    val query: String,
    val elementId: Long?
)
