/*
 * Pairs a search query string with an optional, nullable element id.
 */
package ru.drarerex.save_time.model

data class SaveTimeSearchParams(
    val query: String,
    val elementId: Long?,
)
