/*
 * Pairs an optional title with an optional list of complaint reasons.
 */
package ru.drarerex.core.model.network

data class LeClickComplainMetadata(
    val title: String?,
    val reasons: List<LeClickComplain>?,
)
